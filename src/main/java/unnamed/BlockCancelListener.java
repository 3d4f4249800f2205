package unnamed;

import android.content.DialogInterface;

/**
 * Closes a dialog of the Mine tab.
 */
public final class BlockCancelListener implements DialogInterface.OnClickListener {
    public static final BlockCancelListener INSTANCE = new BlockCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
