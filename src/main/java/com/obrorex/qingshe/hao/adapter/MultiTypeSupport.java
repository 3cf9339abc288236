package com.obrorex.qingshe.hao.adapter;

/**
 * Picks the row layout per item; the layout id is also the view type.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
