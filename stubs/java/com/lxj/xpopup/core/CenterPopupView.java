/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.core;

import android.content.Context;

/** Shown in the middle of the screen. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
