/* Stand-in for XPopup's PopupInfo: how a popup behaves. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean autoDismiss = true;
    public Boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss;
    public XPopupCallback xPopupCallback;
    public android.view.View atView;
    public boolean isDarkTheme;
    public boolean isCenterHorizontal;
}
