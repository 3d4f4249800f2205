package testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.AppServer;

/**
 * Starts the server stand-in once, on a free loopback port, and points the app's "app.server"
 * setting at it before any app class is loaded.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            System.setProperty("app.server", AppServer.start(0).url());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
