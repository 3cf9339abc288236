/*
 * Looks up eight views of a ZhaoActivity by id and stores them in its fields, then sets those
 * fields back to null on unbind. The one-argument constructor searches under the activity window's
 * decor view and delegates to the two-argument one, which accepts any root view. The target
 * reference is the only state kept, so bindings can be cleared once and a second unbind call
 * throws.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhaoActivity_ViewBinding implements Unbinder {
  private ZhaoActivity target;

  public ZhaoActivity_ViewBinding(ZhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoActivity_ViewBinding(ZhaoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another type, so the layout must contain all eight views with these classes.
    target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
    target.mFeiyong = Utils.findRequiredViewAsType(source, R.id.mFeiyong, "field 'mFeiyong'", TextView.class);
    target.mFuwu = Utils.findRequiredViewAsType(source, R.id.mFuwu, "field 'mFuwu'", TextView.class);
    target.mFw = Utils.findRequiredViewAsType(source, R.id.mFw, "field 'mFw'", LinearLayout.class);
    target.mShanchang = Utils.findRequiredViewAsType(source, R.id.mShanchang, "field 'mShanchang'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated call fail at the check above
    // instead of clearing again.
    this.target = null;

    target.mSousuo = null;
    target.mFeiyong = null;
    target.mFuwu = null;
    target.mFw = null;
    target.mShanchang = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
