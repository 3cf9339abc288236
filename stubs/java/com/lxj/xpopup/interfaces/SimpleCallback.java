/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told when a popup it was given to closes. */
public class SimpleCallback {

    public void onDismiss(BasePopupView popupView) {
    }
}
