/*
 * Binds HaowuFragment's five view fields to views found by id under the given root, and nulls them
 * in unbind. Each lookup throws on a missing id or a wrong view type, so the fragment layout must
 * contain all five views. unbind may run once, and a second call throws.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HaowuFragment_ViewBinding implements Unbinder {
  private HaowuFragment target;

  /**
   * The source must be the fragment's inflated root, because every lookup searches only under it.
   */
  public HaowuFragment_ViewBinding(HaowuFragment target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HaowuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
    target.banner = null;
  }
}
