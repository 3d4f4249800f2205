package unnamed;

/**
 * An ad provider of one ad platform.
 */
public interface BannerAd {
    /** Whether an ad is loaded and ready to show. */
    boolean isLoaded();
}
