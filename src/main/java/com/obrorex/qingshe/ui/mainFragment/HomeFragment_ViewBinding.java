/*
 * Wires a HomeFragment's view fields to the views of its inflated layout, and later clears them
 * again. The constructor looks up each of the sixteen views by id under source and stores it, cast
 * to its declared type, in the matching field of target. unbind sets those same fields back to
 * null. An instance must be built after the layout exists, and unbind can succeed only once per
 * instance.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent from source or
    // the view has another class, and the quoted text names the field in that failure; so once the
    // constructor returns, all sixteen fields are non-null.
    target.mKefu = Utils.findRequiredViewAsType(source, R.id.mKefu, "field 'mKefu'", ImageView.class);
    target.mZhaoSheji = Utils.findRequiredViewAsType(source, R.id.mZhaoSheji, "field 'mZhaoSheji'", LinearLayout.class);
    target.mZhaoShigong = Utils.findRequiredViewAsType(source, R.id.mZhaoShigong, "field 'mZhaoShigong'", LinearLayout.class);
    target.mZhaoJianli = Utils.findRequiredViewAsType(source, R.id.mZhaoJianli, "field 'mZhaoJianli'", LinearLayout.class);
    target.mZhaoHaowu = Utils.findRequiredViewAsType(source, R.id.mZhaoHaowu, "field 'mZhaoHaowu'", LinearLayout.class);
    target.mGuanggao = Utils.findRequiredViewAsType(source, R.id.mGuanggao, "field 'mGuanggao'", RadiuImageView.class);
    target.mRiji = Utils.findRequiredViewAsType(source, R.id.mRiji, "field 'mRiji'", ImageView.class);
    target.mRemen = Utils.findRequiredViewAsType(source, R.id.mRemen, "field 'mRemen'", ImageView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", TabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSC = Utils.findRequiredViewAsType(source, R.id.mSC, "field 'mSC'", NestedScrollView.class);
    target.mSerch = Utils.findRequiredViewAsType(source, R.id.mSerch, "field 'mSerch'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields means a second call
    // reaches the check below and throws, rather than repeating the work.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object itself may
    // still be alive.
    target.mKefu = null;
    target.mZhaoSheji = null;
    target.mZhaoShigong = null;
    target.mZhaoJianli = null;
    target.mZhaoHaowu = null;
    target.mGuanggao = null;
    target.mRiji = null;
    target.mRemen = null;
    target.xTabLayout = null;
    target.mRefresh = null;
    target.viewPager = null;
    target.mRecycler = null;
    target.mSC = null;
    target.mSerch = null;
    target.mCity = null;
    target.banner = null;
  }
}
