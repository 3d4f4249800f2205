package unnamed;

import android.widget.Toast;

/**
 * Short messages to the user.
 */
public final class ToastUtils {
    public static void show(String text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(String text) {
        show(text);
    }

    public static void showInfo(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void showError(int text) {
        show(AppGlobals.context.getString(text));
    }

    public static void show(int text) {
        show(AppGlobals.context.getString(text));
    }

    public static void showErrorText(String text) {
        show(text);
    }

    public static void showSuccess(String text) {
        show(text);
    }

    public static void showSuccess(int text) {
        show(AppGlobals.context.getString(text));
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showLong(int text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int text) {
        show(AppGlobals.context.getString(text));
    }

    public static void showTextRes(int text) {
        show(text);
    }

    public static void showTip(int text) {
        show(text);
    }

    public static void showMessage(int text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showLong(String text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_LONG).show();
    }
}
