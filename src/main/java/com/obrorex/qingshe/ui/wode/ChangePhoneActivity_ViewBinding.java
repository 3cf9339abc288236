/*
 * Binds the views of a ChangePhoneActivity layout to that activity's fields and clears them again.
 * The one-argument constructor looks views up under the window's decor view, and the two-argument
 * one accepts any root view. Each lookup throws if its id is missing or the view has a different
 * type. unbind may run only once: it drops its own reference first, so a second call throws
 * IllegalStateException.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    target.mXPhone = Utils.findRequiredViewAsType(source, R.id.mXPhone, "field 'mXPhone'", EditText.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.mYzm, "field 'mYzm'", EditText.class);
    target.mHuoqu = Utils.findRequiredViewAsType(source, R.id.mHuoqu, "field 'mHuoqu'", TextView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXPhone = null;
    target.mYzm = null;
    target.mHuoqu = null;
    target.mOk = null;
    target.mRefresh = null;
  }
}
