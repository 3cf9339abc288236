/*
 * Binds the search box, refresh layout and both lists of HuatiguangchangActivity to its fields by
 * id, and clears those fields on unbind.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HuatiguangchangActivity_ViewBinding implements Unbinder {
  private HuatiguangchangActivity target;

  /**
   * Looks the views up under the activity window's decor view.
   */
  public HuatiguangchangActivity_ViewBinding(HuatiguangchangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuatiguangchangActivity_ViewBinding(HuatiguangchangActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, if the id is missing or the view
    // is of another type.
    target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuatiguangchangActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSousuo = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
  }
}
