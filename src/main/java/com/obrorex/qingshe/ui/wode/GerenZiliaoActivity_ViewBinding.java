/*
 * Binds eight views of a GerenZiliaoActivity layout, including ImageViewPlus and RadiuImageView
 * image views, to the activity's fields and clears them on unbind. The constructor without a root
 * searches the activity window's decor view. Each required lookup throws if its id is absent or
 * the view is not of the declared type, so the layout must contain every one of these ids. No
 * click listeners are attached. unbind nulls the target reference before the fields, so calling it
 * twice throws IllegalStateException.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class GerenZiliaoActivity_ViewBinding implements Unbinder {
  private GerenZiliaoActivity target;

  /**
   * The search root is the window's decor view, so the activity's content view must be in place
   * before this runs.
   */
  public GerenZiliaoActivity_ViewBinding(GerenZiliaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GerenZiliaoActivity_ViewBinding(GerenZiliaoActivity target, View source) {
    this.target = target;

    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", ImageViewPlus.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", RadiuImageView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.mBackImg, "field 'mBackImg'", LinearLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GerenZiliaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTouxiang = null;
    target.mName = null;
    target.mSex = null;
    target.mCity = null;
    target.mImage = null;
    target.mBackImg = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
