/*
 * ButterKnife binder that looks up six views of MyLiulanActivity under a root view, stores them
 * into its package-visible fields, and clears them again on unbind.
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

public final class MyLiulanActivity_ViewBinding implements Unbinder {
  private MyLiulanActivity target;

  /**
   * With only the activity given, the window's decor view is the search root, so the content view
   * must already be set.
   */
  public MyLiulanActivity_ViewBinding(MyLiulanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLiulanActivity_ViewBinding(MyLiulanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mRiji = Utils.findRequiredViewAsType(source, R.id.mRiji, "field 'mRiji'", TextView.class);
    target.mZuopin = Utils.findRequiredViewAsType(source, R.id.mZuopin, "field 'mZuopin'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLiulanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRiji = null;
    target.mZuopin = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mDay = null;
  }
}
