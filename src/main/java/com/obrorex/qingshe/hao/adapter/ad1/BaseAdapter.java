/*
 * Generic BaseQuickAdapter built from a layout id, whose convert binds nothing to the row.
 */
package com.obrorex.qingshe.hao.adapter.ad1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int id) {
        super(id);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }
}
