/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown against the builder's atView: below it, or above it when there is more room there, starting at
 * its left edge as far as the width allows. The layer covers only that side of the anchor, so the
 * anchor and what lies beyond it stay tappable.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    ViewGroup.LayoutParams place(View content, ViewGroup parent) {
        View anchor = popupInfo.atView;
        int[] at = new int[2];
        int[] origin = new int[2];
        anchor.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        int top = at[1] - origin[1];
        int bottom = top + anchor.getHeight();
        boolean below = parent.getHeight() - bottom >= top;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        content.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(),
                params.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        params.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | Gravity.START;
        params.leftMargin = Math.max(0, Math.min(at[0] - origin[0], parent.getWidth() - content.getMeasuredWidth()));
        LayoutParams layer = new LayoutParams(LayoutParams.MATCH_PARENT, below ? LayoutParams.MATCH_PARENT : top);
        layer.topMargin = below ? bottom : 0;
        return layer;
    }
}
