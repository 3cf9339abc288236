/*
 * ButterKnife binding for AllFenleiActivity1: looks up the refresh layout and both RecyclerViews
 * by id, storing the view with id mRecycler1 in the field mRv, and sets all three fields back to
 * null on unbind.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AllFenleiActivity1_ViewBinding implements Unbinder {
  private AllFenleiActivity1 target;

  public AllFenleiActivity1_ViewBinding(AllFenleiActivity1 target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AllFenleiActivity1_ViewBinding(AllFenleiActivity1 target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFenleiActivity1 target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mRv = null;
  }
}
