/* Stand-in for XPopup's AttachListPopupView: a list of texts just below the view it is attached to. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

public class AttachListPopupView extends BottomListPopupView {
    public int contentGravity;

    public AttachListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        View at = popupInfo.atView;
        if (at != null) {
            int[] view = new int[2];
            at.getLocationInWindow(view);
            View list = getChildAt(0);
            list.setY(view[1] + at.getHeight() - list.getTop());
        }
    }
}
