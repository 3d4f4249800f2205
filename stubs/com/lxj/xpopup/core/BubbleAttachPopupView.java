/* Stand-in for XPopup's BubbleAttachPopupView: a bubble just below the view it is attached to. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BubbleAttachPopupView extends BasePopupView {
    private int offset;

    public BubbleAttachPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START);
    }

    /** The gap between the view and the bubble, in pixels. */
    public BubbleAttachPopupView setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected void onShow() {
        super.onShow();
        View at = popupInfo.atView;
        if (at != null) {
            int[] view = new int[2];
            int[] popup = new int[2];
            at.getLocationInWindow(view);
            getLocationInWindow(popup);
            View bubble = getChildAt(0);
            bubble.setX(view[0] - popup[0]);
            bubble.setY(view[1] - popup[1] + at.getHeight() + offset);
        }
    }
}
