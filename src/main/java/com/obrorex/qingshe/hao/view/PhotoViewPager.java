/*
 * A ViewPager with only the two constructors, so layouts can name it; it adds no behaviour of its
 * own.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the full-screen picture preview.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
