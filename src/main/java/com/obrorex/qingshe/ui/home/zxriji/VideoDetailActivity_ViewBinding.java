/*
 * Connects a VideoDetailActivity to the views of its layout. The constructor looks up each view by
 * its id, casts it to the declared type and stores it in the matching activity field, and unbind
 * later clears those same fields. The binding holds the activity until unbind, which may run only
 * once.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.FoldTextView;
import com.obrorex.qingshe.hao.view.StrokeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the lookups below find nothing and fail.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class, so a layout change must keep these ids and types.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", TextView.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.mZan, "field 'mZan'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mShop = Utils.findRequiredViewAsType(source, R.id.mShop, "field 'mShop'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", StrokeTextView.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.mText1, "field 'mText1'", FoldTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", CircleImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", StandardGSYVideoPlayer.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call throws because the first one nulled target; the local copy lets the field be
    // cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTouxiang = null;
    target.mName = null;
    target.mShoucang = null;
    target.mZan = null;
    target.mAll = null;
    target.mShop = null;
    target.title = null;
    target.mText = null;
    target.mText1 = null;
    target.mImage = null;
    target.player = null;
    target.mRefresh = null;
  }
}
