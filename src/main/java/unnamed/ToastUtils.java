package unnamed;

import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class ToastUtils {
    public static void show(String text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_SHORT).show();
    }
}
