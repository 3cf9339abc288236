/*
 * Binds the search screen's right title text, refresh layout, recycler and search field into the
 * activity's fields by id, and clears them on unbind. The one-argument constructor looks them up
 * in the window's decor view. Each lookup requires the view to exist with the stated type. unbind
 * nulls its own target first, so calling it a second time throws.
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

public final class SousuoActivity_ViewBinding implements Unbinder {
  private SousuoActivity target;

  public SousuoActivity_ViewBinding(SousuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SousuoActivity_ViewBinding(SousuoActivity target, View source) {
    this.target = target;

    target.rightOk = Utils.findRequiredViewAsType(source, R.id.right_ok, "field 'rightOk'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSerch = Utils.findRequiredViewAsType(source, R.id.mSerch, "field 'mSerch'", EditText.class);
  }

  @Override
  public void unbind() {
    SousuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightOk = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mSerch = null;
  }
}
