/*
 * Binds the refresh layout and list of MyhuatiActivity to its fields by id, looking them up under
 * the window's decor view unless a source view is given, and nulls them on unbind.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyhuatiActivity_ViewBinding implements Unbinder {
  private MyhuatiActivity target;

  public MyhuatiActivity_ViewBinding(MyhuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyhuatiActivity_ViewBinding(MyhuatiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyhuatiActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
