/*
 * Assigns TuijianFragment's RecyclerView and SmartRefreshLayout fields from views found by id, and
 * clears them on unbind.
 */
package com.obrorex.qingshe.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuijianFragment_ViewBinding implements Unbinder {
  private TuijianFragment target;

  public TuijianFragment_ViewBinding(TuijianFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name when the id is missing or the view is not of the requested
    // class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TuijianFragment target = this.target;
    // Because target is nulled on the first unbind, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
