/*
 * Attaches a SettingActivity to views found in its layout, and later detaches it again. The
 * constructor looks up each required view by id and stores it, already cast to its widget type, in
 * the matching activity field. unbind() reverses this by setting every one of those fields back to
 * null. Only fields are bound here; no click listeners are attached.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be in the window
   * when this runs, or the first lookup fails.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error that names the quoted field if the id is absent or the view
   * has another type, so a layout change breaks at bind time rather than later.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mKefu = Utils.findRequiredViewAsType(source, R.id.mKefu, "field 'mKefu'", TextView.class);
    target.mXy = Utils.findRequiredViewAsType(source, R.id.mXy, "field 'mXy'", TextView.class);
    target.mZc = Utils.findRequiredViewAsType(source, R.id.mZc, "field 'mZc'", TextView.class);
    target.mZiliao = Utils.findRequiredViewAsType(source, R.id.mZiliao, "field 'mZiliao'", TextView.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    target.mChangePhone = Utils.findRequiredViewAsType(source, R.id.mChangePhone, "field 'mChangePhone'", TextView.class);
    target.mKaiguan = Utils.findRequiredViewAsType(source, R.id.mKaiguan, "field 'mKaiguan'", ImageView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.mAbout, "field 'mAbout'", TextView.class);
    target.mBanben = Utils.findRequiredViewAsType(source, R.id.mBanben, "field 'mBanben'", TextView.class);
    target.mZhuxiao = Utils.findRequiredViewAsType(source, R.id.mZhuxiao, "field 'mZhuxiao'", TextView.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.mOut, "field 'mOut'", RoundTextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKefu = null;
    target.mXy = null;
    target.mZc = null;
    target.mZiliao = null;
    target.mDizhi = null;
    target.mChangePhone = null;
    target.mKaiguan = null;
    target.mAbout = null;
    target.mBanben = null;
    target.mZhuxiao = null;
    target.mOut = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
