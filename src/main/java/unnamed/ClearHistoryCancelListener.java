package unnamed;

import android.content.DialogInterface;

/**
 * Closes a dialog of the Mine tab.
 */
public final class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
    public static final ClearHistoryCancelListener INSTANCE = new ClearHistoryCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
