/*
 * Square variant of the rounded picture. The parent's outline still rounds the corners, while
 * onMeasure copies the measured width into the height.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Square picture with rounded corners: its height follows its width.
 */
public class ZhengRadiuImageView extends RadiuImageView {

    public ZhengRadiuImageView(Context context) {
        super(context);
    }

    public ZhengRadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height the layout asked for is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
