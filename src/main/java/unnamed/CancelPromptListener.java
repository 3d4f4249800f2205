/*
 * Dialog click handler that cancels the pending JavaScript prompt whenever the dialog button it is
 * attached to is pressed, whichever button that is.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class CancelPromptListener implements DialogInterface.OnClickListener
{
    public final JsPromptResult result;
    
    public CancelPromptListener(final JsPromptResult result) {
        this.result = result;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.result.cancel();
    }
}
