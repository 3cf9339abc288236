/*
 * Fills the activity's bound RecyclerView and SmartRefreshLayout fields from a view tree, and
 * clears them again on unbind.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShoucangZanActivity_ViewBinding implements Unbinder {
    private ShoucangZanActivity target;
    public ShoucangZanActivity_ViewBinding(ShoucangZanActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }
    public ShoucangZanActivity_ViewBinding(ShoucangZanActivity target, View source) {
        this.target = target;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }
    @Override
    public void unbind() {
        ShoucangZanActivity target = this.target;
        if (target == null){
            // A second unbind throws, because target is nulled on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
