package unnamed;

/**
 * The AdMob objects of the process, built once under the lock.
 */
public final class AdsHolder {
    public static final Object lock = new Object();
    public static AdUnits adUnits;
    public static AdmobProvider admobProvider;
    public static BannerLoader bannerLoader;
    public static InterstitialLoader interstitialLoader;
    public static RewardLoader rewardLoader;
    public static AdSdk adSdk;
}
