package com.obrorex.qingshe.hao.library;

import android.view.View;

/**
 * Row of a scroll picker: its layout, how an item (null for the blank rows at either end) fills
 * it, and how it looks when it is or is not the selected row.
 */
public interface IViewProvider<T> {

    int resLayout();

    void onBindView(View itemView, T data);

    void updateView(View itemView, boolean selected);
}
