/*
 * Binds five views of a ZhaoSearchActivity (the search field, prompt text, refresh layout, list
 * and right button) to its fields, and clears them on unbind. The one-argument constructor looks
 * them up under the activity window's decor view.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhaoSearchActivity_ViewBinding implements Unbinder {
  private ZhaoSearchActivity target;

  public ZhaoSearchActivity_ViewBinding(ZhaoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoSearchActivity_ViewBinding(ZhaoSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing under source or the view
    // has another type.
    target.rightOk = Utils.findRequiredViewAsType(source, R.id.right_ok, "field 'rightOk'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSerch = Utils.findRequiredViewAsType(source, R.id.mSerch, "field 'mSerch'", EditText.class);
  }

  @Override
  public void unbind() {
    ZhaoSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind fail at the check above.
    this.target = null;

    target.rightOk = null;
    target.mText = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mSerch = null;
  }
}
