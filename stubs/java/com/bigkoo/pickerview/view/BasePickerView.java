/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: time and three-level option pickers as dialogs of NumberPickers built in code. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The dialog both pickers share: a bar with cancel, title and submit over a row of wheels. */
public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView submitView;
    protected final View divider;
    /** the wheels go here, side by side */
    protected final LinearLayout content;

    protected BasePickerView(Context context, boolean centred) {
        this.context = context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        submitView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        for (TextView v : new TextView[]{cancelView, titleView, submitView}) {
            v.setPadding(pad, pad, pad, pad);
            bar.addView(v, new LinearLayout.LayoutParams(v == titleView ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, v == titleView ? 1 : 0));
        }
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(content);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (!centred) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancelView.setOnClickListener(v -> dialog.cancel());
        submitView.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
    }

    /** reads the wheels and calls the caller's listener; v is the submit button */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
