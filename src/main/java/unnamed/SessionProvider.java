package unnamed;

/**
 * Object which may provide session object.
 */
public interface SessionProvider {
    /**
     * Overridden by WebViewHost.getSession.
     */
    SessionInfo getSession();
}
