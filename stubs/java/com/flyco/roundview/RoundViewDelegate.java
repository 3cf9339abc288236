/* Stand-in for FlycoRoundView (com.flyco.roundview), which no registry here serves: a TextView whose delegate paints a round-corner background. */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Paints its view's background as a rectangle with small round corners. */
public class RoundViewDelegate {
    private final View view;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
    }
}
