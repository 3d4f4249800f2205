package unnamed;

import android.content.Context;

/**
 * Process-wide handles that the Application sets when it starts.
 */
public final class AppGlobals {
    public static Context context;
    public static String fileProvider;
    public static UnityConfig unityConfig;
    public static final AppBaseConfig appBaseConfig = new AppBaseConfig();
}
