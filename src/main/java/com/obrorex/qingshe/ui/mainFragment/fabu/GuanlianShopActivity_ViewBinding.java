/*
 * Fills the activity's four view fields by looking up their ids under a root view; the
 * one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * throws when a view is missing or of the wrong type, naming the field. unbind nulls every field
 * and the stored target.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class GuanlianShopActivity_ViewBinding implements Unbinder {
    private GuanlianShopActivity target;

    @UiThread
    public GuanlianShopActivity_ViewBinding(GuanlianShopActivity target) {
        // Needs setContentView to have run already, since the views are found in the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanlianShopActivity_ViewBinding(GuanlianShopActivity target, View source) {
        this.target = target;

        target.mQuanxuan = Utils.findRequiredViewAsType(source, R.id.mQuanxuan, "field 'mQuanxuan'", CheckBox.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuanlianShopActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuanxuan = null;
        target.mText = null;
        target.mRefresh = null;
        target.mRecycler = null;
    }
}
