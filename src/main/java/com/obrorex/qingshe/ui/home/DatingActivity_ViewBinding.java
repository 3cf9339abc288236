/*
 * Binds the recycler, the refresh layout and the mAll container into a DatingActivity and clears
 * all three on unbind. The recycler is looked up by the id recyclerView although the field is
 * named mRecycler, so the layout must keep that id. mCustomPopWindow is not set here.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DatingActivity_ViewBinding implements Unbinder {
  private DatingActivity target;

  public DatingActivity_ViewBinding(DatingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DatingActivity_ViewBinding(DatingActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind fail the check above.
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mAll = null;
  }
}
