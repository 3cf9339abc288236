/*
 * Wires the seven annotated view fields of HotHuatiActivity to views in its layout, and clears
 * them again on unbind.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HotHuatiActivity_ViewBinding implements Unbinder {
  private HotHuatiActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public HotHuatiActivity_ViewBinding(HotHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all seven views with matching types.
   */
  public HotHuatiActivity_ViewBinding(HotHuatiActivity target, View source) {
    this.target = target;

    target.mGengduoMy = Utils.findRequiredViewAsType(source, R.id.mGengduoMy, "field 'mGengduoMy'", TextView.class);
    target.mGengduoHot = Utils.findRequiredViewAsType(source, R.id.mGengduoHot, "field 'mGengduoHot'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.mTop, "field 'mTop'", LinearLayout.class);
    target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
  }

  @Override
  public void unbind() {
    HotHuatiActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGengduoMy = null;
    target.mGengduoHot = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
    target.mTop = null;
    target.mSousuo = null;
  }
}
