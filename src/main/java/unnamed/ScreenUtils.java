/*
 * Reads the context's display metrics for the screen size in pixels and for dp-to-pixel
 * conversion.
 */
package unnamed;

import android.content.Context;

public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates toward zero: 10.5 dp at density 2.75 gives 28.875, returned as 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
