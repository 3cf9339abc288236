/*
 * Keeps its parent's rounded corners and sets the height to 3/2 of the measured width, ignoring
 * the height the layout asked for.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Picture with rounded corners in the proportion width 2 : height 3.
 */
public class Zheng23RadiuImageView extends RadiuImageView {

    public Zheng23RadiuImageView(Context context) {
        super(context);
    }

    public Zheng23RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A width of 200 gives 300, and 201 gives 301, since 603/2 rounds down.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 3 / 2);
    }
}
