/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup is this full-size layer, added on top of the activity's android.R.id.content while it shows:
 * dimmed when hasShadowBg, and a tap on it outside the popup's own views closes it. Its only child is
 * the popup's content, inflated from getImplLayoutId() on the first show (then onCreate() runs once).
 */
public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean shown;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (shown) {
            return this;
        }
        ViewGroup parent = activity(getContext()).findViewById(android.R.id.content);
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            }
            created = true;
            onCreate();
        }
        View content = getChildAt(0);
        // Taps on the popup's own area stay there instead of reaching this layer.
        content.setClickable(true);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        parent.addView(this, place(content, parent));
        shown = true;
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(content);
            if (editText != null) {
                editText.requestFocus();
                inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    /** Sets where the content sits in this layer, and returns where this layer sits in the activity's content. */
    ViewGroup.LayoutParams place(View content, ViewGroup parent) {
        ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return shown;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText editText = firstEditText(((ViewGroup) view).getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }
}
