/*
 * Binds a BindActivity to its layout. The constructor stores each view in its field and routes
 * clicks on the six clickable views to onViewClicked. It keeps those six views so that unbind can
 * remove their listeners as well as clear the fields. mWeixin gets only a listener, because the
 * activity has no field for it.
 */
package com.obrorex.qingshe.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;

public final class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Each of these view references is kept only so that unbind can remove the listener set on that
   * view.
   */
  private View btLoginView;

  private View getCodeView;

  private View mSuibianView;

  private View mXieyiView;

  private View mZhengceView;

  private View mWeixinView;

  public BindActivity_ViewBinding(BindActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // A missing id or a view of the wrong class throws, with a message naming the field and
    // method, so the layout ids and types must match these.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", RoundTextView.class);
    btLoginView = view;
    // The debouncing listener ignores clicks that follow too quickly on an earlier one, so a fast
    // double tap does not send two login or code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mCheck, "field 'mCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", RoundTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSuibian, "field 'mSuibian' and method 'onViewClicked'");
    target.mSuibian = Utils.castView(view, R.id.mSuibian, "field 'mSuibian'", TextView.class);
    mSuibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mXieyi, "field 'mXieyi' and method 'onViewClicked'");
    target.mXieyi = Utils.castView(view, R.id.mXieyi, "field 'mXieyi'", TextView.class);
    mXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mZhengce, "field 'mZhengce' and method 'onViewClicked'");
    target.mZhengce = Utils.castView(view, R.id.mZhengce, "field 'mZhengce'", TextView.class);
    mZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeixin, "method 'onViewClicked'");
    mWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.btLogin = null;
    target.mCheck = null;
    target.getCode = null;
    target.mSuibian = null;
    target.mXieyi = null;
    target.mZhengce = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point at the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    mSuibianView.setOnClickListener(null);
    mSuibianView = null;
    mXieyiView.setOnClickListener(null);
    mXieyiView = null;
    mZhengceView.setOnClickListener(null);
    mZhengceView = null;
    mWeixinView.setOnClickListener(null);
    mWeixinView = null;
  }
}
