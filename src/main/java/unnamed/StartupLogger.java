package unnamed;

import timber.log.Timber;

/**
 * Notes the start of the app in the log.
 */
public final class StartupLogger {
    public StartupLogger() {
        Timber.d("app started");
    }
}
