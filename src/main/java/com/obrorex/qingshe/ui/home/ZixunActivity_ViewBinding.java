/*
 * Connects ZixunActivity's three bound view fields to the views with matching ids under a root
 * view, which is the window's decor view by default, and fails with the field's name if a view is
 * missing or of another type. unbind sets those fields back to null.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;

public final class ZixunActivity_ViewBinding implements Unbinder {
  private ZixunActivity target;

  @UiThread
  public ZixunActivity_ViewBinding(ZixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunActivity_ViewBinding(ZixunActivity target, View source) {
    this.target = target;

    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    target.mTanchuang = Utils.findRequiredViewAsType(source, R.id.mTanchuang, "field 'mTanchuang'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZixunActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRecyclerView = null;
    target.mTanchuang = null;
    target.mAll = null;
  }
}
