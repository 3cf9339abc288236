/*
 * Attaches views from a fragment's layout to that fragment's fields, then detaches them again. The
 * constructor finds each view by id under the given root view, casts it to the field's type and
 * stores it on the target. unbind nulls the same seventeen fields and drops the stored target, so
 * each binding can be released only once.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards is what marks the bindings as already
   * cleared.
   */
  private WodeFragment target;

  public WodeFragment_ViewBinding(WodeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops construction with an
    // exception quoting the field text given here, so the layout and field types must agree.
    // Fields assigned before a failing line stay set.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mInfo, "field 'mInfo'", LinearLayout.class);
    target.mDaifukuan = Utils.findRequiredViewAsType(source, R.id.mDaifukuan, "field 'mDaifukuan'", LinearLayout.class);
    target.mJinxingzhong = Utils.findRequiredViewAsType(source, R.id.mJinxingzhong, "field 'mJinxingzhong'", LinearLayout.class);
    target.mYiwancheng = Utils.findRequiredViewAsType(source, R.id.mYiwancheng, "field 'mYiwancheng'", LinearLayout.class);
    target.mQuanbu = Utils.findRequiredViewAsType(source, R.id.mQuanbu, "field 'mQuanbu'", LinearLayout.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", LinearLayout.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.mZan, "field 'mZan'", LinearLayout.class);
    target.mLiulan = Utils.findRequiredViewAsType(source, R.id.mLiulan, "field 'mLiulan'", LinearLayout.class);
    target.mShezhi = Utils.findRequiredViewAsType(source, R.id.mShezhi, "field 'mShezhi'", LinearLayout.class);
    target.mYaoqing = Utils.findRequiredViewAsType(source, R.id.mYaoqing, "field 'mYaoqing'", ImageView.class);
    target.mShejishi = Utils.findRequiredViewAsType(source, R.id.mShejishi, "field 'mShejishi'", TextView.class);
    target.mJianli = Utils.findRequiredViewAsType(source, R.id.mJianli, "field 'mJianli'", TextView.class);
    target.mShigongfang = Utils.findRequiredViewAsType(source, R.id.mShigongfang, "field 'mShigongfang'", TextView.class);
    target.mShangjia = Utils.findRequiredViewAsType(source, R.id.mShangjia, "field 'mShangjia'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WodeFragment target = this.target;
    // A second unbind fails here instead of quietly nulling fields of a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
    target.mImage = null;
    target.mName = null;
    target.mInfo = null;
    target.mDaifukuan = null;
    target.mJinxingzhong = null;
    target.mYiwancheng = null;
    target.mQuanbu = null;
    target.mShoucang = null;
    target.mZan = null;
    target.mLiulan = null;
    target.mShezhi = null;
    target.mYaoqing = null;
    target.mShejishi = null;
    target.mJianli = null;
    target.mShigongfang = null;
    target.mShangjia = null;
    target.mRefresh = null;
  }
}
