/*
 * A dialog button listener that dismisses whichever dialog it is attached to, whatever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a dialog of the Mine tab.
 */
public final class RestoreCoinsCancelListener implements DialogInterface.OnClickListener {
    /**
     * It keeps no state, so one shared instance serves every dialog.
     */
    public static final RestoreCoinsCancelListener INSTANCE = new RestoreCoinsCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
