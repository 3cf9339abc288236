/*
 * Attaches three views of a ShouhuodizhiActivity to its fields by resource id and detaches them
 * again on unbind. Each lookup is required, so a missing id or a view of another type fails during
 * binding rather than later.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShouhuodizhiActivity_ViewBinding implements Unbinder {
  private ShouhuodizhiActivity target;

  public ShouhuodizhiActivity_ViewBinding(ShouhuodizhiActivity target) {
    // With only the activity given, ids are searched under its window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShouhuodizhiActivity_ViewBinding(ShouhuodizhiActivity target, View source) {
    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAdd, "field 'mAdd'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouhuodizhiActivity target = this.target;
    // unbind works once; a second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
