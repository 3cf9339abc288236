/*
 * Binds the views of MyShoucangActivity's layout into the activity's fields and clears them again.
 * The constructor finds seven ids under a root view and casts each one to its declared type.
 * unbind() later nulls the same seven fields and can run only once per binder.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyShoucangActivity_ViewBinding implements Unbinder {
  private MyShoucangActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or every lookup fails.
   */
  public MyShoucangActivity_ViewBinding(MyShoucangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShoucangActivity_ViewBinding(MyShoucangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or holds a view of another class; the quoted text
    // only names the field in that error.
    target.mSCZuopin = Utils.findRequiredViewAsType(source, R.id.mSCZuopin, "field 'mSCZuopin'", TextView.class);
    target.mSCTupian = Utils.findRequiredViewAsType(source, R.id.mSCTupian, "field 'mSCTupian'", TextView.class);
    target.mSCShipin = Utils.findRequiredViewAsType(source, R.id.mSCShipin, "field 'mSCShipin'", TextView.class);
    target.mSCShop = Utils.findRequiredViewAsType(source, R.id.mSCShop, "field 'mSCShop'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyShoucangActivity target = this.target;
    // A second unbind() on the same binder fails here because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSCZuopin = null;
    target.mSCTupian = null;
    target.mSCShipin = null;
    target.mSCShop = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
