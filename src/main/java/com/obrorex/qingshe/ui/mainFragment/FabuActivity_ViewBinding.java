/*
 * Binds FabuActivity's nine view fields to views found by id under a root view, and nulls them
 * again in unbind. The layout must already be in place, because each ButterKnife lookup throws
 * when its id is missing or its view has another type. unbind may run only once per instance,
 * because it clears the target reference it reads.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FabuActivity_ViewBinding implements Unbinder {
  private FabuActivity target;

  /**
   * With no root given, the lookups search the whole window through its decor view, so this form
   * only works after the activity's content view is set.
   */
  public FabuActivity_ViewBinding(FabuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FabuActivity_ViewBinding(FabuActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", EditText.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", EditText.class);
    target.mWeizhi = Utils.findRequiredViewAsType(source, R.id.mWeizhi, "field 'mWeizhi'", TextView.class);
    target.mHuati = Utils.findRequiredViewAsType(source, R.id.mHuati, "field 'mHuati'", TextView.class);
    target.mGuanlian = Utils.findRequiredViewAsType(source, R.id.mGuanlian, "field 'mGuanlian'", TextView.class);
    target.mFabu = Utils.findRequiredViewAsType(source, R.id.mFabu, "field 'mFabu'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FabuActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mText = null;
    target.mWeizhi = null;
    target.mHuati = null;
    target.mGuanlian = null;
    target.mFabu = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
  }
}
