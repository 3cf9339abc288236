/*
 * Finds mRefresh and mRecycler for a KongbaiListActivity and nulls both on unbind. A missing or
 * wrongly typed view makes the constructor fail, and a second unbind throws.
 */
package com.obrorex.qingshe.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class KongbaiListActivity_ViewBinding implements Unbinder {
  private KongbaiListActivity target;

  public KongbaiListActivity_ViewBinding(KongbaiListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public KongbaiListActivity_ViewBinding(KongbaiListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KongbaiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
