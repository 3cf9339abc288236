/*
 * Butter Knife view binding that fills the activity's eight view fields from the layout and clears
 * them again on unbind. Each lookup is required, so a missing view or one of the wrong type fails
 * binding. The field mRecyclerShop is bound to the id mRecycler1, not to an id of its own name.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
    this.target = target;

    target.mMoren = Utils.findRequiredViewAsType(source, R.id.mMoren, "field 'mMoren'", TextView.class);
    target.mZuixin = Utils.findRequiredViewAsType(source, R.id.mZuixin, "field 'mZuixin'", TextView.class);
    target.mShaixuan = Utils.findRequiredViewAsType(source, R.id.mShaixuan, "field 'mShaixuan'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerShop = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecyclerShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // Nulling target on the first unbind makes any second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoren = null;
    target.mZuixin = null;
    target.mShaixuan = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mSousuo = null;
    target.mRecycler = null;
    target.mRecyclerShop = null;
  }
}
