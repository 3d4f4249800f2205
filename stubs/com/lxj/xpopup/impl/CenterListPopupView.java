/* Stand-in for XPopup's CenterListPopupView: the list popup in the middle of the screen. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

public class CenterListPopupView extends BottomListPopupView {
    public CenterListPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = Gravity.CENTER;
    }
}
