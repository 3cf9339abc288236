/*
 * Looks up each view of the activity's layout by id and assigns it to the matching ErjiActivity
 * field, naming the field in the error if a view is missing or of the wrong type. unbind nulls
 * those fields, and it may run only once.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ErjiActivity_ViewBinding implements Unbinder {
    private ErjiActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public ErjiActivity_ViewBinding(ErjiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErjiActivity_ViewBinding(ErjiActivity target, View source) {
        this.target = target;

        target.mMoren = Utils.findRequiredViewAsType(source, R.id.mMoren, "field 'mMoren'", TextView.class);
        target.mZuixin = Utils.findRequiredViewAsType(source, R.id.mZuixin, "field 'mZuixin'", TextView.class);
        target.mShaixuan = Utils.findRequiredViewAsType(source, R.id.mShaixuan, "field 'mShaixuan'", TextView.class);
        target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mSousuo = Utils.findRequiredViewAsType(source, R.id.mSousuo, "field 'mSousuo'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        // The grid field is looked up under R.id.mRecycler1, not under its own name.
        target.mRecyclerShop = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecyclerShop'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ErjiActivity target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoren = null;
        target.mZuixin = null;
        target.mShaixuan = null;
        target.mAll = null;
        target.mRefresh = null;
        target.mSousuo = null;
        target.mRecycler = null;
        target.mRecyclerShop = null;
    }
}
