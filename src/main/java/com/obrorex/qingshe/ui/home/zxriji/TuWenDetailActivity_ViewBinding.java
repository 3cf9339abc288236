/*
 * Binds the view fields of a TuWenDetailActivity to views found by id in a layout, and later
 * detaches them. The constructor looks up each id in the source view tree, checks the view's type
 * and stores it on the target. unbind releases the target and nulls every field it set, so each
 * binding can be unbound only once.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class TuWenDetailActivity_ViewBinding implements Unbinder {
  private TuWenDetailActivity target;

  /**
   * The one-argument form searches the window's decor view, so the activity's content view must
   * already be set before this runs.
   */
  public TuWenDetailActivity_ViewBinding(TuWenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuWenDetailActivity_ViewBinding(TuWenDetailActivity target, View source) {
    // The target is kept only so that unbind can later clear the same fields it sets below.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the tree or the
    // view has a different class, so a layout change fails here rather than later as a null field.
    target.mShop = Utils.findRequiredViewAsType(source, R.id.mShop, "field 'mShop'", TextView.class);
    target.mTidao = Utils.findRequiredViewAsType(source, R.id.mTidao, "field 'mTidao'", TextView.class);
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", TextView.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.mZan, "field 'mZan'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TuWenDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mShop = null;
    target.mTidao = null;
    target.mTouxiang = null;
    target.mName = null;
    target.mImage = null;
    target.mTitle = null;
    target.mText = null;
    target.mShoucang = null;
    target.mZan = null;
    target.mAll = null;
    target.mRefresh = null;
    target.banner = null;
    target.mRecycler = null;
  }
}
