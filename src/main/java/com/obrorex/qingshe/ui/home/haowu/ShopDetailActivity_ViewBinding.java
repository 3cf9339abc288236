/*
 * Connects the views of ShopDetailActivity's layout to its fields, and clears them again on
 * unbind. The constructor finds each view by id under a root view, which defaults to the window's
 * decor view, checks its type and stores it. A missing id or a wrong type stops binding with an
 * error. unbind nulls every field once and throws if it is called again.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view as root lets the lookups reach any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // The error text names the field when the id is missing or the view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mYunfei = Utils.findRequiredViewAsType(source, R.id.mYunfei, "field 'mYunfei'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", TextView.class);
    target.mMai = Utils.findRequiredViewAsType(source, R.id.mMai, "field 'mMai'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    // The description web view is bound here, so onCreate can configure it right after
    // super.onCreate.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // The target is null only after a previous unbind, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any callback still using them, such as
    // a late response in getData, will find null there.
    target.banner = null;
    target.mMoney = null;
    target.mTitle = null;
    target.mYunfei = null;
    target.mImage = null;
    target.mShare = null;
    target.mShoucang = null;
    target.mMai = null;
    target.mAll = null;
    target.tvContent = null;
    target.mRefresh = null;
  }
}
