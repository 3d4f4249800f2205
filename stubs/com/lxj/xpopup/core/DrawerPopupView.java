/* Stand-in for XPopup's DrawerPopupView: a popup along the start edge, the whole height. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context, Gravity.START);
    }
}
