/*
 * Binds three views of a ShejiRuzhuBfActivity layout, mNext, stepView (id sv) and mRefresh, into
 * the activity's fields. unbind releases them and throws if called a second time.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.StepView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShejiRuzhuBfActivity_ViewBinding implements Unbinder {
  private ShejiRuzhuBfActivity target;

  public ShejiRuzhuBfActivity_ViewBinding(ShejiRuzhuBfActivity target) {
    // Resolves views under the window's decor view, so this must run after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShejiRuzhuBfActivity_ViewBinding(ShejiRuzhuBfActivity target, View source) {
    this.target = target;

    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'stepView'", StepView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShejiRuzhuBfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the exception above.
    this.target = null;

    target.mNext = null;
    target.stepView = null;
    target.mRefresh = null;
  }
}
