/*
 * Binds the activity's mRefresh and mRecycler fields to the views with the same ids, found under a
 * root view. The one-argument constructor uses the window's decor view, so it must run after the
 * content view is set. unbind clears both fields and the stored target.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FensiGuanzhuActivity_ViewBinding implements Unbinder {
  private FensiGuanzhuActivity target;

  public FensiGuanzhuActivity_ViewBinding(FensiGuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FensiGuanzhuActivity_ViewBinding(FensiGuanzhuActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type, naming the
    // field in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FensiGuanzhuActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
