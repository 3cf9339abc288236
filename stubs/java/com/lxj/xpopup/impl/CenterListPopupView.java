/* Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry here serves: popups shown as views over the activity's content. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A title over a list of choices, built in code. The checked choice is drawn in the accent colour;
 * tapping a choice reports it and closes the popup (unless autoDismiss is off).
 */
public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, String title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        list.setBackground(background);
        list.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(dp, title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = row(dp, data[i]);
            // Only the text colour marks the checked choice here, whereas the library also shows a
            // check mark beside that row.
            item.setTextColor(i == checkedPosition ? 0xFF27C3BC : 0xFF333333);
            if (iconIds != null) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(v -> {
                selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            });
            list.addView(item);
        }
        addView(list, new LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(float dp, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(0xFF333333);
        row.setPadding((int) (20 * dp), (int) (12 * dp), (int) (20 * dp), (int) (12 * dp));
        return row;
    }
}
