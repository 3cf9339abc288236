/*
 * Fills HuatiActivity's search box, refresh layout and two RecyclerView fields by id under a root
 * view; the one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field.
 * unbind nulls the fields and the stored target.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HuatiActivity_ViewBinding implements Unbinder {
    private HuatiActivity target;

    @UiThread
    public HuatiActivity_ViewBinding(HuatiActivity target) {
        // Needs the content view to be set first, since the lookup starts at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuatiActivity_ViewBinding(HuatiActivity target, View source) {
        this.target = target;

        target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HuatiActivity target = this.target;
        // A repeated unbind finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSousuo = null;
        target.mRefresh = null;
        target.mRecycler = null;
        target.mRecycler1 = null;
    }
}
