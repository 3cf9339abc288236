/*
 * Connects the activity's mRefresh and mRecycler fields to the views with those ids under a source
 * view, which by default is the window's decor view, and clears both fields again in unbind.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhuangxiuRijiActivity_ViewBinding implements Unbinder {
  private ZhuangxiuRijiActivity target;

  public ZhuangxiuRijiActivity_ViewBinding(ZhuangxiuRijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuangxiuRijiActivity_ViewBinding(ZhuangxiuRijiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuangxiuRijiActivity target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws; clearing
    // the fields releases the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
