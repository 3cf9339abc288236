/*
 * Finds the single SmartRefreshLayout with id mRefresh under a root view and stores it in
 * PdfActivity.mRefresh; unbind() nulls it and throws if called a second time.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
  }
}
