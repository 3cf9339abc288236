/*
 * Binds each view field of ZuopinDetailActivity to its layout id by looking the view up under a
 * root view, and unbind() clears those fields again. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content view must already be set when it
 * runs.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZuopinDetailActivity_ViewBinding implements Unbinder {
  private ZuopinDetailActivity target;

  public ZuopinDetailActivity_ViewBinding(ZuopinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing or its view has another type, naming the
   * quoted field in the error.
   */
  public ZuopinDetailActivity_ViewBinding(ZuopinDetailActivity target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mRenzheng = Utils.findRequiredViewAsType(source, R.id.mRenzheng, "field 'mRenzheng'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", TextView.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.mZan, "field 'mZan'", TextView.class);
    target.mZixun = Utils.findRequiredViewAsType(source, R.id.mZixun, "field 'mZixun'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZuopinDetailActivity target = this.target;
    // unbind can run only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // cleared.
    target.mImage = null;
    target.mTouxiang = null;
    target.mName = null;
    target.mRenzheng = null;
    target.mTitle = null;
    target.mShoucang = null;
    target.mZan = null;
    target.mZixun = null;
    target.mAll = null;
    target.tvContent = null;
    target.mRefresh = null;
  }
}
