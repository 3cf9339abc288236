/*
 * Fills SjSgJlFragment's recycler and refresh-layout fields from the inflated view by id, and
 * nulls them again when unbound.
 */
package com.obrorex.qingshe.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SjSgJlFragment_ViewBinding implements Unbinder {
  private SjSgJlFragment target;

  public SjSgJlFragment_ViewBinding(SjSgJlFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field when the id is missing or the view is of
    // another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SjSgJlFragment target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
