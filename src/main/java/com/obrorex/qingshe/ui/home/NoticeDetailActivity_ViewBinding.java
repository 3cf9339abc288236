/*
 * Binds the notice detail screen's refresh layout, content text view and web view into the
 * activity's fields by id, and clears those fields again on unbind. The one-argument constructor
 * looks the views up in the window's decor view. findRequiredViewAsType fails at bind time if a
 * view is missing or has the wrong type.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Unbinding works only once: target is nulled before the fields are cleared, so a second call
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.tvContent = null;
    target.webView = null;
  }
}
