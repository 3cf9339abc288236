/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;

/** A full-width panel under (or over) its anchor, with the shadow only on that side of the anchor. */
public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getChildAt(0).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
