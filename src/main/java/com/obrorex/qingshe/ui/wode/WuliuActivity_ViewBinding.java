/*
 * Attaches six views of a WuliuActivity to its fields by resource id and detaches them on unbind.
 * The fields are assigned directly from here, so in the activity they must stay at least
 * package-visible.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WuliuActivity_ViewBinding implements Unbinder {
  private WuliuActivity target;

  public WuliuActivity_ViewBinding(WuliuActivity target) {
    // Using the decor view means the lookup only succeeds after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public WuliuActivity_ViewBinding(WuliuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, with the field name in its message, when the id
    // is absent or the view has another type.
    target.mKdGongsi = Utils.findRequiredViewAsType(source, R.id.mKdGongsi, "field 'mKdGongsi'", TextView.class);
    target.mDanhao = Utils.findRequiredViewAsType(source, R.id.mDanhao, "field 'mDanhao'", TextView.class);
    target.mShouImage = Utils.findRequiredViewAsType(source, R.id.mShouImage, "field 'mShouImage'", ImageView.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WuliuActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to them, so the views can be
    // released while the activity object lives on.
    target.mKdGongsi = null;
    target.mDanhao = null;
    target.mShouImage = null;
    target.mDizhi = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
