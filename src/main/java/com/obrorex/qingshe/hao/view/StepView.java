/*
 * Draws a horizontal step bar. The width is split into equal cells, one per title, each holding a
 * numbered circle with its title underneath. setTitles triggers a new layout and a redraw, while
 * setCurrentStep triggers only a redraw; the current index picks the colours in onDraw. With no
 * titles nothing is drawn.
 */
package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obrorex.qingshe.R;

/**
 * Progress of the entry forms: one numbered dot per step title, joined by a line. Steps up to the
 * current one are drawn in the app's colour, later ones in grey.
 */
public class StepView extends View {
    private String[] titles = new String[0];
    private int currentStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = ViewUtil.dip2px(10);
    private final int textSize = ViewUtil.dip2px(12);
    private final int doneColor;
    private final int todoColor = Color.parseColor("#CCCCCC");

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doneColor = ContextCompat.getColor(context, R.color.colorPrimary);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        requestLayout();
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepNum() {
        return titles.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height holds one circle diameter plus two text sizes for the title below it, e.g.
        // 20dp plus 24dp before padding.
        int height = getPaddingTop() + radius * 2 + textSize * 2 + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.length;
        if (n == 0) {
            return;
        }
        // Each step gets an equal share of the inner width. With 300px inside and 3 titles, a cell
        // is 100px and the centres sit at 50, 150 and 250.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float cy = getPaddingTop() + radius;
        paint.setStrokeWidth(ViewUtil.dip2px(2));
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            // Steps at or before currentStep use the app colour. A currentStep past the last index
            // colours all of them, and a negative one colours none.
            int color = i <= currentStep ? doneColor : todoColor;
            if (i > 0) {
                paint.setColor(color);
                // The line runs from the previous circle's right edge to this circle's left edge,
                // in this step's colour.
                canvas.drawLine(cx - cell + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(color);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), cx, cy + textSize / 3f, paint);
            paint.setColor(i == currentStep ? doneColor : Color.parseColor("#333333"));
            canvas.drawText(titles[i], cx, cy + radius + textSize * 1.5f, paint);
        }
    }
}
