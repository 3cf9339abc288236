/*
 * Binds ZhifuActivity's seven view fields. Each one is found by id under the window's decor view
 * or a given root, type-checked, and assigned onto the activity; unbind nulls them all once and
 * throws on a second call.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhifuActivity_ViewBinding implements Unbinder {
    private ZhifuActivity target;

    public ZhifuActivity_ViewBinding(ZhifuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhifuActivity_ViewBinding(ZhifuActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException, naming the
        // quoted field.
        target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mWx = Utils.findRequiredViewAsType(source, R.id.mWx, "field 'mWx'", TextView.class);
        target.mZfb = Utils.findRequiredViewAsType(source, R.id.mZfb, "field 'mZfb'", TextView.class);
        // The layout must use RoundTextView or a subclass under mZhifu; a plain TextView fails the
        // type check.
        target.mZhifu = Utils.findRequiredViewAsType(source, R.id.mZhifu, "field 'mZhifu'", RoundTextView.class);
        target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ZhifuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here. A new binding must be added to both
        // places, or its view stays referenced after unbind.
        target.mType = null;
        target.mMoney = null;
        target.mWx = null;
        target.mZfb = null;
        target.mZhifu = null;
        target.mAll = null;
        target.mRefresh = null;
    }
}
