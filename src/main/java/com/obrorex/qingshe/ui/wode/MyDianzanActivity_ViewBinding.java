/*
 * Finds MyDianzanActivity's six bound views by id under a root view and writes them into its
 * fields, and unbind nulls the same six fields. The one-argument constructor searches the window
 * decor view; a missing id or a view of the wrong class throws IllegalStateException during
 * construction.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyDianzanActivity_ViewBinding implements Unbinder {
  private MyDianzanActivity target;

  /**
   * Usable only once the activity's content view is set, since every id is looked up under the
   * decor view.
   */
  public MyDianzanActivity_ViewBinding(MyDianzanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDianzanActivity_ViewBinding(MyDianzanActivity target, View source) {
    this.target = target;

    target.mRiji = Utils.findRequiredViewAsType(source, R.id.mRiji, "field 'mRiji'", TextView.class);
    target.mZuopin = Utils.findRequiredViewAsType(source, R.id.mZuopin, "field 'mZuopin'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.mDay, "field 'mDay'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  /**
   * Clears the stored activity first, so a second call throws; the fields cleared here must match
   * those assigned in the constructor.
   */
  @Override
  public void unbind() {
    MyDianzanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRiji = null;
    target.mZuopin = null;
    target.mDay = null;
    target.mAll = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
