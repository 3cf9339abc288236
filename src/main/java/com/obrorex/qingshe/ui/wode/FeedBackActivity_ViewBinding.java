/*
 * Binds FeedBackActivity's views to its fields and sends clicks on the commit button to
 * onViewClicked through a debouncing listener. Lookups throw if an id is missing or a view has the
 * wrong type. unbind clears the fields and the click listener and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's btCommit field has
   * been nulled.
   */
  private View btCommitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    // Looked up untyped first because the same view feeds both the field and the click handler;
    // castView then checks that it is a RoundTextView.
    View view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    btCommitView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so rapid taps do not call
    // onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mCo = Utils.findRequiredViewAsType(source, R.id.mCo, "field 'mCo'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.etContent = null;
    target.etContact = null;
    target.btCommit = null;
    target.mCo = null;

    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
