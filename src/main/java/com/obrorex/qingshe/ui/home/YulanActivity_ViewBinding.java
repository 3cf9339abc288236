/*
 * Binds the preview screen's video view, image container, photo pager, save button and refresh
 * layout into the activity's fields by id, and clears them on unbind. The one-argument constructor
 * looks them up in the window's decor view. Each lookup requires a view of the stated type to
 * exist. unbind nulls its stored target before clearing the fields, so a second call throws an
 * IllegalStateException.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.PhotoViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YulanActivity_ViewBinding implements Unbinder {
  private YulanActivity target;

  public YulanActivity_ViewBinding(YulanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YulanActivity_ViewBinding(YulanActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", PhotoViewPager.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YulanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.mPic = null;
    target.vp = null;
    target.mSave = null;
    target.mRefresh = null;
  }
}
