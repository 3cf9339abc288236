/*
 * Binds GuanzhuFragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * inflated layout, and clears them on unbind.
 */
package com.obrorex.qingshe.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuanzhuFragment_ViewBinding implements Unbinder {
  private GuanzhuFragment target;

  public GuanzhuFragment_ViewBinding(GuanzhuFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted field name goes into
    // that error message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GuanzhuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind throw.
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
