package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a dark outline, readable over a picture or video. The outline is a second TextView
 * with the same text and attributes, drawn first with a stroked paint.
 */
public class StrokeTextView extends AppCompatTextView {
    private final TextView outline;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline = new TextView(context, attrs);
        outline.setTextColor(Color.BLACK);
        Paint paint = outline.getPaint();
        paint.setStrokeWidth(ViewUtil.dip2px(2));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Called by TextView's constructor too, before the outline exists.
        if (outline != null) {
            outline.setText(text, type);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outline.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        outline.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outline.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outline.draw(canvas);
        super.onDraw(canvas);
    }
}
