/*
 * Measures as a normal image view, then replaces the height with the measured width. The view is
 * square whatever height the layout asks for.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square picture: its height follows its width.
 */
public class ZhengImageView extends AppCompatImageView {

    public ZhengImageView(Context context) {
        super(context);
    }

    public ZhengImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's pass settles the width first, and only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
