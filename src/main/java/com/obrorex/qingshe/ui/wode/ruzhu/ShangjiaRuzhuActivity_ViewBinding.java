/*
 * Binds nine views of a ShangjiaRuzhuActivity layout to that activity's fields and clears them
 * again. Construction looks up each view by resource id under a root view, casts it to its field's
 * type and assigns it into the target. unbind nulls the same nine fields and may run only once.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.StepView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShangjiaRuzhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; null means the bindings are cleared.
   */
  private ShangjiaRuzhuActivity target;

  public ShangjiaRuzhuActivity_ViewBinding(ShangjiaRuzhuActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShangjiaRuzhuActivity_ViewBinding(ShangjiaRuzhuActivity target, View source) {
    this.target = target;

    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    // The view id sv feeds the field stepView, so renaming either side means updating this line.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'stepView'", StepView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mFanImage = Utils.findRequiredViewAsType(source, R.id.mFanImage, "field 'mFanImage'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
    target.mZZJG = Utils.findRequiredViewAsType(source, R.id.mZZJG, "field 'mZZJG'", EditText.class);
    target.mWxnum = Utils.findRequiredViewAsType(source, R.id.mWxnum, "field 'mWxnum'", EditText.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShangjiaRuzhuActivity target = this.target;
    // A second call throws, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.stepView = null;
    target.mName = null;
    target.mFanImage = null;
    target.mPhone = null;
    target.mZZJG = null;
    target.mWxnum = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
