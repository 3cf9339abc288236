/*
 * Binds five views of the ZhuxiaoActivity layout into that activity's fields and later clears
 * them. The constructor looks each view up by id and casts it to the field's type. unbind nulls
 * the same five fields and can run only once per binding.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhuxiaoActivity_ViewBinding implements Unbinder {
  private ZhuxiaoActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target, View source) {
    this.target = target;

    target.mNicheng = Utils.findRequiredViewAsType(source, R.id.mNicheng, "field 'mNicheng'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuxiaoActivity target = this.target;
    // A second unbind fails at once instead of nulling fields of an activity that this binding has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicheng = null;
    target.mName = null;
    target.mOk = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
