/*
 * Connects LoginActivity's annotated fields to views in its layout and sends clicks on seven views
 * to onViewClicked. The constructor finds each view by id and casts it into the activity field.
 * For click targets it also keeps its own reference so unbind can detach the listener later.
 * unbind clears the activity fields and the listeners and may run only once per binding; a second
 * call throws IllegalStateException. mZhengce and mXieyi get only a click listener and no field,
 * while wxlogin gets only a field because its click handler is set in LoginActivity.onCreate.
 */
package com.obrorex.qingshe.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View btLoginView;

  private View getCodeView;

  private View tvRegisterView;

  private View zcxyView;

  private View yszcView;

  private View mZhengceView;

  private View mXieyiView;

  /**
   * The one-argument form uses the window's decor view as the root, so every id must be present in
   * the activity's content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.btForgetPwd = Utils.findRequiredViewAsType(source, R.id.btForgetPwd, "field 'btForgetPwd'", TextView.class);
    // Lookup and cast are split here because the same view also receives a listener and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", RoundTextView.class);
    btLoginView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps. It passes the view on so
    // onViewClicked can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wxlogin = Utils.findRequiredViewAsType(source, R.id.wxlogin, "field 'wxlogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zcxy, "field 'zcxy' and method 'onViewClicked'");
    target.zcxy = Utils.castView(view, R.id.zcxy, "field 'zcxy'", TextView.class);
    zcxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppname = Utils.findRequiredViewAsType(source, R.id.mAppname, "field 'mAppname'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    // This id has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.mZhengce, "method 'onViewClicked'");
    mZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mXieyi, "method 'onViewClicked'");
    mXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.btForgetPwd = null;
    target.btLogin = null;
    target.mCheck = null;
    target.getCode = null;
    target.tv_register = null;
    target.wxlogin = null;
    target.zcxy = null;
    target.yszc = null;
    target.mAppname = null;
    target.xieyi = null;

    // Removing each listener drops the views' reference to the activity through the forwarding
    // closures.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    zcxyView.setOnClickListener(null);
    zcxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    mZhengceView.setOnClickListener(null);
    mZhengceView = null;
    mXieyiView.setOnClickListener(null);
    mXieyiView = null;
  }
}
