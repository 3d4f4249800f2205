package unnamed;

/**
 * The app's switches that the server's configuration sets.
 */
public final class AppBaseConfig {
    /** Whether coins and VIP are offered. */
    public boolean isVipFunction = true;
    /** The web site shown on share cards. */
    public String website = "";
    /** Whether the episodes past the free ones need VIP. */
    public boolean playIndexNeedVip = true;
}
