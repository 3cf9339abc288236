/* Stand-in for MNProgressHUD (com.maning.mndialoglibrary), which no registry here serves: only the members this app calls. */
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

/** How MProgressDialog looks and behaves. Sizes are in dp, the text size in sp. */
public final class MDialogConfig {

    public boolean canceledOnTouchOutside;
    public boolean cancelable = true;
    public int textSize = 14;
    public int textColor = Color.WHITE;
    public int backgroundColor = 0xCC000000;
    public int cornerRadius = 8;
    public int[] padding = {20, 16, 20, 16};
    public int minWidth;
    public int minHeight;
    public int progressSize = 40;
    public Integer progressColor;
    public int animationId;
    public OnDialogDismissListener onDialogDismissListener;

    public static final class Builder {

        private final MDialogConfig mConfig = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mConfig.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            mConfig.cancelable = cancelable;
            return this;
        }

        public Builder setTextSize(int sp) {
            mConfig.textSize = sp;
            return this;
        }

        public Builder setTextColor(int color) {
            mConfig.textColor = color;
            return this;
        }

        public Builder setCornerRadius(int dp) {
            mConfig.cornerRadius = dp;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            mConfig.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setMinWidthAndHeight(int width, int height) {
            mConfig.minWidth = width;
            mConfig.minHeight = height;
            return this;
        }

        public Builder setProgressSize(int dp) {
            mConfig.progressSize = dp;
            return this;
        }

        public Builder setProgressColor(int color) {
            mConfig.progressColor = color;
            return this;
        }

        public Builder setAnimationID(int style) {
            mConfig.animationId = style;
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            mConfig.onDialogDismissListener = listener;
            return this;
        }

        // The platform's ProgressBar has no rim, stroke or line width, and the dialog always
        // wraps its content: these settings are taken and have no effect here.

        public Builder isWindowFullscreen(boolean fullscreen) {
            return this;
        }

        public Builder setStrokeWidth(int dp) {
            return this;
        }

        public Builder setProgressWidth(int dp) {
            return this;
        }

        public Builder setProgressRimColor(int color) {
            return this;
        }

        public Builder setProgressRimWidth(int dp) {
            return this;
        }

        public MDialogConfig build() {
            return mConfig;
        }
    }
}
