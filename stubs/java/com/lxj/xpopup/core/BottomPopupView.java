/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** Shown full width along the bottom of the screen. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    ViewGroup.LayoutParams place(View content, ViewGroup parent) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = LayoutParams.MATCH_PARENT;
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
