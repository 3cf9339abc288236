/*
 * Finds mRefresh for a KongbaiActivity and clears it on unbind; a second unbind throws because
 * target is already null.
 */
package com.obrorex.qingshe.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class KongbaiActivity_ViewBinding implements Unbinder {
  private KongbaiActivity target;

  public KongbaiActivity_ViewBinding(KongbaiActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public KongbaiActivity_ViewBinding(KongbaiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KongbaiActivity target = this.target;
    // Guards against a repeat unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
  }
}
