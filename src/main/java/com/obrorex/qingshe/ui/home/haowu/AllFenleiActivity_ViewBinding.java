/*
 * ButterKnife binding for AllFenleiActivity: resolves the refresh layout and both RecyclerViews by
 * id into the activity's fields when constructed, and releases them on unbind.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AllFenleiActivity_ViewBinding implements Unbinder {
  private AllFenleiActivity target;

  public AllFenleiActivity_ViewBinding(AllFenleiActivity target) {
    // Uses the window's decor view as the root, so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AllFenleiActivity_ViewBinding(AllFenleiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFenleiActivity target = this.target;
    // A null target means unbind already ran; a repeated call fails fast instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
  }
}
