/* Stand-in for UIWidget (com.aries.ui.widget.alert), which no registry here serves: an alert dialog with coloured buttons, on the platform AlertDialog. */
package com.aries.ui.widget.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

/**
 * Built on the platform AlertDialog, so the title, message and buttons take the system theme's
 * layout, unlike UIWidget, whose builder lays out its own views.
 */
public class UIAlertDialog extends AlertDialog {
    private Integer backgroundColor;
    private Integer negativeButtonTextColor;
    private Integer positiveButtonTextColor;

    private UIAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (backgroundColor != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(12 * getContext().getResources().getDisplayMetrics().density);
            getWindow().setBackgroundDrawable(background);
        }
        if (negativeButtonTextColor != null) {
            getButton(BUTTON_NEGATIVE).setTextColor(negativeButtonTextColor);
        }
        if (positiveButtonTextColor != null) {
            getButton(BUTTON_POSITIVE).setTextColor(positiveButtonTextColor);
        }
    }

    /** Title, message, and the negative and positive buttons side by side. */
    public static class DividerIOSBuilder {
        private final UIAlertDialog dialog;

        public DividerIOSBuilder(Context context) {
            dialog = new UIAlertDialog(context);
        }

        public DividerIOSBuilder setBackgroundColor(int color) {
            dialog.backgroundColor = color;
            return this;
        }

        public DividerIOSBuilder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public DividerIOSBuilder setNegativeButtonTextColor(int color) {
            dialog.negativeButtonTextColor = color;
            return this;
        }

        public DividerIOSBuilder setPositiveButtonTextColor(int color) {
            dialog.positiveButtonTextColor = color;
            return this;
        }

        public DividerIOSBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public DividerIOSBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public UIAlertDialog create() {
            return dialog;
        }
    }
}
