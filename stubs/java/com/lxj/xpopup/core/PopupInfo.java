/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** What an XPopup.Builder set for the popup it hands out. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput = false;
    public boolean isCenterHorizontal = false;
    public View atView;
    public SimpleCallback callback;
}
