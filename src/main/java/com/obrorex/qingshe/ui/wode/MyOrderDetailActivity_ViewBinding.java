/*
 * Binds the order-detail screen's views to fields on MyOrderDetailActivity, and later clears those
 * fields. A constructor looks up each view by id under a root view and stores it in the matching
 * activity field. unbind nulls every one of those fields and drops the activity reference. The
 * binding holds the only link back to the activity, so it must be created after the layout is in
 * place and unbound exactly once.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private MyOrderDetailActivity target;

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Searches the whole window's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class. A layout change that drops or retypes one of these views therefore breaks
    // the screen at bind time, not later.
    target.mZhuangtai = Utils.findRequiredViewAsType(source, R.id.mZhuangtai, "field 'mZhuangtai'", TextView.class);
    target.mWuliuInfo = Utils.findRequiredViewAsType(source, R.id.mWuliuInfo, "field 'mWuliuInfo'", TextView.class);
    target.mWuliu = Utils.findRequiredViewAsType(source, R.id.mWuliu, "field 'mWuliu'", RoundTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", RadiuImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mGoumaiNum = Utils.findRequiredViewAsType(source, R.id.mGoumaiNum, "field 'mGoumaiNum'", TextView.class);
    target.mYunfei = Utils.findRequiredViewAsType(source, R.id.mYunfei, "field 'mYunfei'", TextView.class);
    target.mBeizhu = Utils.findRequiredViewAsType(source, R.id.mBeizhu, "field 'mBeizhu'", TextView.class);
    target.mBianhao = Utils.findRequiredViewAsType(source, R.id.mBianhao, "field 'mBianhao'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mFukuanType = Utils.findRequiredViewAsType(source, R.id.mFukuanType, "field 'mFukuanType'", TextView.class);
    target.mShiMoney = Utils.findRequiredViewAsType(source, R.id.mShiMoney, "field 'mShiMoney'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mWl = Utils.findRequiredViewAsType(source, R.id.mWl, "field 'mWl'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view so the activity keeps no references to the old view tree; these fields
    // read null after unbind.
    target.mZhuangtai = null;
    target.mWuliuInfo = null;
    target.mWuliu = null;
    target.mName = null;
    target.mPhone = null;
    target.mDizhi = null;
    target.mImage = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mNum = null;
    target.mType = null;
    target.mGoumaiNum = null;
    target.mYunfei = null;
    target.mBeizhu = null;
    target.mBianhao = null;
    target.mTime = null;
    target.mFukuanType = null;
    target.mShiMoney = null;
    target.mAll = null;
    target.mWl = null;
    target.mRefresh = null;
  }
}
