/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Centres an attach popup on its anchor; the app sets it only on centre and bottom popups, where it changes nothing. */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        /** Whether a choice made in a built-in popup (asCenterList) closes it. */
        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Focuses the popup's first EditText and opens the keyboard when it shows. */
        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public CenterListPopupView asCenterList(String title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
            return (CenterListPopupView) asCustom(new CenterListPopupView(context, title, data, iconIds, checkedPosition, selectListener));
        }
    }
}
