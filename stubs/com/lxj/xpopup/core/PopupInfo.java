/* Stand-in for XPopup's PopupInfo: how a popup behaves. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public XPopupCallback xPopupCallback;
}
