/*
 * A dialog whose content is an inflated loading layout; show(message, cancelable) sets the text
 * and whether the dialog can be cancelled, then displays it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ggg.dd.databinding.LayoutDialogLoadingBinding;

/**
 * The "please wait" dialog of a page, with an optional message.
 */
public final class LoadingDialog extends Dialog {
    public final LayoutDialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        binding = LayoutDialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void show(String message, boolean cancelable) {
        binding.showMessage.setText(message);
        // A null message collapses the text view with GONE so it takes no space; any non-null text
        // is shown.
        binding.showMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        show();
    }
}
