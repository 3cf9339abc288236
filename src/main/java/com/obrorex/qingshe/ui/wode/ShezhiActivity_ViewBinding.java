/*
 * Connects ShezhiActivity to its layout by filling each field with the view of the same id. Seven
 * of those views also get a click listener that forwards to the activity's onViewClicked. Each
 * clickable view is kept in a field of this class, because unbind() needs it to remove the
 * listener after the activity's own fields are cleared. Construction and unbind() form a pair, and
 * after unbind() this object can't be used again.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShezhiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks the bindings as already released.
   */
  private ShezhiActivity target;

  /**
   * Held only so that unbind() can detach the listener, since the activity field pointing to the
   * same view is nulled first.
   */
  private View changePwdClickView;
  private View changePhoneClickView;
  private View aboutClickView;
  private View feedbackClickView;
  private View logoutClickView;
  private View quanxianClickView;
  private View quanxianjcClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public ShezhiActivity_ViewBinding(ShezhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShezhiActivity_ViewBinding(final ShezhiActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id fails with a message
    // that points at both.
    view = Utils.findRequiredView(source, R.id.btChangePwd, "field 'btChangePwd' and method 'onViewClicked'");
    target.btChangePwd = Utils.castView(view, R.id.btChangePwd, "field 'btChangePwd'", LinearLayout.class);
    changePwdClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChangePhone, "field 'btChangePhone' and method 'onViewClicked'");
    target.btChangePhone = Utils.castView(view, R.id.btChangePhone, "field 'btChangePhone'", LinearLayout.class);
    changePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAboutUs, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.btAboutUs, "field 'btAboutUs'", LinearLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFeedback, "field 'btFeedback' and method 'onViewClicked'");
    target.btFeedback = Utils.castView(view, R.id.btFeedback, "field 'btFeedback'", LinearLayout.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // banben has no click handler, so it is found and cast in one step and no view is kept for
    // unbind().
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btQuanxian, "field 'btQuanxian' and method 'onViewClicked'");
    target.btQuanxian = Utils.castView(view, R.id.btQuanxian, "field 'btQuanxian'", LinearLayout.class);
    quanxianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQuanxianjc, "field 'btQuanxianjc' and method 'onViewClicked'");
    target.btQuanxianjc = Utils.castView(view, R.id.btQuanxianjc, "field 'btQuanxianjc'", LinearLayout.class);
    quanxianjcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three have no handler either, so they are only assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShezhiActivity target = this.target;
    // Calling unbind() twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btChangePwd = null;
    target.btChangePhone = null;
    target.btAboutUs = null;
    target.btFeedback = null;
    target.btLogout = null;
    target.banben = null;
    target.btQuanxian = null;
    target.btQuanxianjc = null;
    target.recyclerView = null;
    target.mAll = null;
    target.mRefresh = null;

    // Removing each listener drops the anonymous listener that holds the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    changePwdClickView.setOnClickListener(null);
    changePwdClickView = null;
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    quanxianClickView.setOnClickListener(null);
    quanxianClickView = null;
    quanxianjcClickView.setOnClickListener(null);
    quanxianjcClickView = null;
  }
}
