package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the profile and personal pages: the same view as CircleImageView.
 */
public class ImageViewPlus extends CircleImageView {

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
