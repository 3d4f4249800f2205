/*
 * Stores a MAC address as bytes. formatAddress hex-encodes the bytes and puts a colon between each
 * pair of digits. parseAddress strips colons, decodes the hex and accepts only six bytes.
 */
package unnamed;

/**
 * AttributeValue representing a MAC address.
 */
public final class MacAddressValue extends AttributeValue<byte[]> {
    public MacAddressValue() {
    }

    public MacAddressValue(byte[] bytes) {
        this.value = bytes;
    }

    @Override
    public final String formatAddress() {
        byte[] bytes = this.value;
        byte[] hexDigits = HexCodec.HEX_DIGITS;
        String formatted;
        if (bytes == null) {
            formatted = null;
        } else {
            String hex = new String(HexCodec.encode(bytes));
            StringBuilder builder = new StringBuilder();
            char[] chars = hex.toCharArray();
            // count runs from 1 to 2 and resets after each colon, so the four digits "abcd" become
            // "ab:cd:" before the last character is trimmed.
            int count = 1;
            for (char c : chars) {
                builder.append(c);
                // a colon after every pair of hex digits
                if (count == 2) {
                    builder.append(":");
                    count = 1;
                } else {
                    count++;
                }
            }
            // Drops the trailing colon. An empty byte array gives an empty string and skips this
            // step.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            formatted = builder.toString();
        }
        return formatted;
    }

    @Override
    public final void parseAddress(String mac) {
        byte[] hexDigits = HexCodec.HEX_DIGITS;
        byte[] macBytes = HexCodec.decode(mac.replaceAll(":", "").getBytes());

        // Any decoded length other than six throws, which leaves value unchanged.
        if (macBytes.length != 6) {
            throw new InvalidValueException(StringConcat.concat("Invalid MAC address: ", mac));
        }
        this.value = macBytes;
    }

    @Override
    public final String toString() {
        return TextBuilders.builderOf("(").append(MacAddressValue.class.getSimpleName()).append(") '")
                .append(formatAddress()).append("'").toString();
    }
}
