/*
 * Attaches the refresh layout and recycler view of a fragment to its fields; unbind clears both
 * and the stored target, and fails on a repeated call.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiFragment_ViewBinding implements Unbinder {
  private XiaoxiFragment target;

  public XiaoxiFragment_ViewBinding(XiaoxiFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiaoxiFragment target = this.target;
    // Same one-time rule as the sibling binding: target is null only after a prior unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
