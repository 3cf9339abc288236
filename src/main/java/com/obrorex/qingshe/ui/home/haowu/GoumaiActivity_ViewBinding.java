/*
 * Connects the views of a purchase screen's layout to the matching fields of a GoumaiActivity, and
 * later clears them again. The constructor looks up each view by id under a root view, checks its
 * type and stores it in the activity; unbind sets every one of those fields back to null. A
 * binding object serves one bind and one unbind: once cleared it holds no target, and a second
 * unbind throws.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity whose view fields it filled, so that unbind can reach the same fields later.
 */
public final class GoumaiActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from the constructor until the first unbind; unbind uses null here to detect
   * that it has already run.
   */
  private GoumaiActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content is found by
   * id.
   */
  public GoumaiActivity_ViewBinding(GoumaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first one that fails stops the constructor, leaving the
   * later fields unset.
   */
  public GoumaiActivity_ViewBinding(GoumaiActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if no view has the id or if the view is not of
    // the given class. The quoted field text names the field in that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    target.mDizhiXz = Utils.findRequiredViewAsType(source, R.id.mDizhiXz, "field 'mDizhiXz'", LinearLayout.class);
    target.mDzxz = Utils.findRequiredViewAsType(source, R.id.mDzxz, "field 'mDzxz'", LinearLayout.class);
    // The image view is bound as the app's own RadiuImageView type, so the layout must declare
    // that class at this id.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", RadiuImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mNum0 = Utils.findRequiredViewAsType(source, R.id.mNum0, "field 'mNum0'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mJian = Utils.findRequiredViewAsType(source, R.id.mJian, "field 'mJian'", RelativeLayout.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mJia = Utils.findRequiredViewAsType(source, R.id.mJia, "field 'mJia'", RelativeLayout.class);
    target.mGoumaiNum = Utils.findRequiredViewAsType(source, R.id.mGoumaiNum, "field 'mGoumaiNum'", TextView.class);
    target.mYunfei = Utils.findRequiredViewAsType(source, R.id.mYunfei, "field 'mYunfei'", TextView.class);
    // This is the only editable field in the set; the other text fields are read-only TextViews.
    target.mBeizhu = Utils.findRequiredViewAsType(source, R.id.mBeizhu, "field 'mBeizhu'", EditText.class);
    target.mWx = Utils.findRequiredViewAsType(source, R.id.mWx, "field 'mWx'", TextView.class);
    target.mZfb = Utils.findRequiredViewAsType(source, R.id.mZfb, "field 'mZfb'", TextView.class);
    target.mGongNum = Utils.findRequiredViewAsType(source, R.id.mGongNum, "field 'mGongNum'", TextView.class);
    target.mZongMoney = Utils.findRequiredViewAsType(source, R.id.mZongMoney, "field 'mZongMoney'", TextView.class);
    target.mZhifu = Utils.findRequiredViewAsType(source, R.id.mZhifu, "field 'mZhifu'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    // The refresh container is bound like any other view. Nothing here configures it.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the field resets below still
    // reach the activity.
    GoumaiActivity target = this.target;
    // A second call, or a call after the bindings have been cleared, fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Code that touches these
    // fields after unbind will see null.
    target.mName = null;
    target.mPhone = null;
    target.mDizhi = null;
    target.mDizhiXz = null;
    target.mDzxz = null;
    target.mImage = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mNum0 = null;
    target.mType = null;
    target.mJian = null;
    target.mNum = null;
    target.mJia = null;
    target.mGoumaiNum = null;
    target.mYunfei = null;
    target.mBeizhu = null;
    target.mWx = null;
    target.mZfb = null;
    target.mGongNum = null;
    target.mZongMoney = null;
    target.mZhifu = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
