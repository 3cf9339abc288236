/*
 * Clips the picture to a rounded rectangle the size of the view through an outline provider.
 * Subclasses that change the measured size therefore keep the rounded corners.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture with rounded corners (5dp).
 */
public class RadiuImageView extends AppCompatImageView {

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once; at density 3, 5dp gives 15px.
        final float radius = ViewUtil.dip2px(5);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
