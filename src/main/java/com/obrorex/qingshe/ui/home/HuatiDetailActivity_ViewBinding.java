/*
 * Looks up ten views of HuatiDetailActivity by id, from mTitle to mFabu, and stores each in its
 * field; unbind clears them again.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HuatiDetailActivity_ViewBinding implements Unbinder {
  private HuatiDetailActivity target;

  /**
   * Takes the window's decor view as the root, so binding must happen after the activity's content
   * view is set.
   */
  public HuatiDetailActivity_ViewBinding(HuatiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a view of another type, such as mAll not being a
   * RelativeLayout, raises an exception instead of leaving the field null.
   */
  public HuatiDetailActivity_ViewBinding(HuatiDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.mGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.mGuanzhuNum, "field 'mGuanzhuNum'", TextView.class);
    target.mJiaru = Utils.findRequiredViewAsType(source, R.id.mJiaru, "field 'mJiaru'", TextView.class);
    target.mRemen = Utils.findRequiredViewAsType(source, R.id.mRemen, "field 'mRemen'", TextView.class);
    target.mZuixin = Utils.findRequiredViewAsType(source, R.id.mZuixin, "field 'mZuixin'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mFabu = Utils.findRequiredViewAsType(source, R.id.mFabu, "field 'mFabu'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the views
    // while making any repeat call fail.
    HuatiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mText = null;
    target.mGuanzhuNum = null;
    target.mJiaru = null;
    target.mRemen = null;
    target.mZuixin = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mFabu = null;
  }
}
