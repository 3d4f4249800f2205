package unnamed;

/**
 * The app's hidden texts stay as they are written: decode returns its input.
 */
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
