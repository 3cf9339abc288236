/*
 * Butter Knife binding for XuanzedizhiActivity. The constructors look up the four annotated views
 * by id and assign them to the activity's fields, and unbind sets those fields back to null.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XuanzedizhiActivity_ViewBinding implements Unbinder {
  private XuanzedizhiActivity target;

  public XuanzedizhiActivity_ViewBinding(XuanzedizhiActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public XuanzedizhiActivity_ViewBinding(XuanzedizhiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.mNo, "field 'mNo'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuanzedizhiActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.mNo = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
