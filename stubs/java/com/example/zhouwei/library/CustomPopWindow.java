/* Stand-in for CustomPopWindow (com.example.zhouwei.library), which no registry here serves: a PopupWindow builder that dims the activity while it shows. */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A focusable PopupWindow around the given view; a tap outside it closes it. */
public class CustomPopWindow {
    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /** The activity's window alpha: below 1 dims what lies behind the popup. */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow customPopWindow;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            customPopWindow.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            customPopWindow.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            customPopWindow.width = width;
            customPopWindow.height = height;
            return this;
        }

        /** 0 is black, 1 is not dimmed. */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            customPopWindow.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            CustomPopWindow pop = customPopWindow;
            pop.popupWindow = new PopupWindow(pop.contentView, pop.width, pop.height, true);
            pop.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.popupWindow.setOutsideTouchable(true);
            pop.popupWindow.setOnDismissListener(() -> {
                if (pop.backgroundDark) {
                    pop.setWindowAlpha(1f);
                }
            });
            return pop;
        }
    }
}
