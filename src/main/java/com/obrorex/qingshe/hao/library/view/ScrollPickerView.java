package com.obrorex.qingshe.hao.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.hao.library.adapter.ScrollPickerAdapter;

/**
 * The list of a wheel picker. With a ScrollPickerAdapter it takes the height of the adapter's
 * visible rows once the first row is laid out; the adapter does the rest.
 */
public class ScrollPickerView extends RecyclerView {

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        if (first == null || !(getAdapter() instanceof ScrollPickerAdapter)) {
            return;
        }
        final int height = first.getHeight() * ((ScrollPickerAdapter<?>) getAdapter()).getVisibleItemNumber();
        if (height > 0 && getLayoutParams() != null && height != getLayoutParams().height) {
            post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = height;
                    setLayoutParams(params);
                }
            });
        }
    }
}
