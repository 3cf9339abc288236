/* Stand-in for MNProgressHUD (com.maning.mndialoglibrary), which no registry here serves: a plain Dialog with a ProgressBar and the message, built in code. */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

/** One progress dialog at a time, shown and dismissed from the main thread. */
public class MProgressDialog {

    private static Dialog sDialog;

    public static void showProgress(Context context) {
        showProgress(context, "");
    }

    public static void showProgress(Context context, String message) {
        showProgress(context, message, new MDialogConfig.Builder().build());
    }

    public static void showProgress(Context context, String message, MDialogConfig config) {
        dismissProgress();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding((int) (config.padding[0] * density), (int) (config.padding[1] * density),
                (int) (config.padding[2] * density), (int) (config.padding[3] * density));
        layout.setMinimumWidth((int) (config.minWidth * density));
        layout.setMinimumHeight((int) (config.minHeight * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.backgroundColor);
        background.setCornerRadius(config.cornerRadius * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        if (config.progressColor != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(config.progressColor));
        }
        int size = (int) (config.progressSize * density);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(config.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        text.setPadding(0, (int) (8 * density), 0, 0);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (config.animationId != 0) {
            dialog.getWindow().setWindowAnimations(config.animationId);
        }
        dialog.setOnDismissListener(d -> {
            if (sDialog == d) {
                sDialog = null;
            }
            if (config.onDialogDismissListener != null) {
                config.onDialogDismissListener.onDismiss();
            }
        });
        sDialog = dialog;
        dialog.show();
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }

    public static void dismissProgress() {
        if (sDialog != null) {
            Dialog dialog = sDialog;
            sDialog = null;
            dialog.dismiss();
        }
    }
}
