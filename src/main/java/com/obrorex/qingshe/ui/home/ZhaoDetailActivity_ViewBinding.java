/*
 * Looks up thirty-two views of a ZhaoDetailActivity by id and assigns them to the activity's
 * fields; unbind sets every one of them back to null. The views include two RecyclerViews, an
 * AppBarLayout, a SmartRefreshLayout, an ImageViewPlus and a RoundTextView. The one-argument
 * constructor roots the search at the activity window's decor view and passes it to the
 * two-argument constructor. The stored target is the only state kept, and it also acts as the flag
 * that allows exactly one unbind.
 */
package com.obrorex.qingshe.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhaoDetailActivity_ViewBinding implements Unbinder {
  private ZhaoDetailActivity target;

  public ZhaoDetailActivity_ViewBinding(ZhaoDetailActivity target) {
    // The activity's content must already be inflated under its window when this runs; otherwise
    // the required lookups below find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoDetailActivity_ViewBinding(ZhaoDetailActivity target, View source) {
    // The target is stored first so that unbind can later reach the same instance whose fields are
    // filled here.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing under source or the view has a different class. A layout change that drops or
    // retypes any of these ids therefore fails here, at binding time, rather than later when the
    // field is used.
    target.mFensiNum = Utils.findRequiredViewAsType(source, R.id.mFensiNum, "field 'mFensiNum'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", TextView.class);
    target.mGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.mGuanzhuNum, "field 'mGuanzhuNum'", TextView.class);
    target.mZanshoucangNum = Utils.findRequiredViewAsType(source, R.id.mZanshoucangNum, "field 'mZanshoucangNum'", TextView.class);
    target.mZuopin = Utils.findRequiredViewAsType(source, R.id.mZuopin, "field 'mZuopin'", TextView.class);
    target.mDongtai = Utils.findRequiredViewAsType(source, R.id.mDongtai, "field 'mDongtai'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", TextView.class);
    target.mDongtaifenlei = Utils.findRequiredViewAsType(source, R.id.mDongtaifenlei, "field 'mDongtaifenlei'", LinearLayout.class);
    target.mSCTupian = Utils.findRequiredViewAsType(source, R.id.mSCTupian, "field 'mSCTupian'", TextView.class);
    target.mSCShipin = Utils.findRequiredViewAsType(source, R.id.mSCShipin, "field 'mSCShipin'", TextView.class);
    target.mDibuL = Utils.findRequiredViewAsType(source, R.id.mDibuL, "field 'mDibuL'", LinearLayout.class);
    target.mShoucangfeilei = Utils.findRequiredViewAsType(source, R.id.mShoucangfeilei, "field 'mShoucangfeilei'", LinearLayout.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", LinearLayout.class);
    target.mTopop = Utils.findRequiredViewAsType(source, R.id.mTopop, "field 'mTopop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerFenlei = Utils.findRequiredViewAsType(source, R.id.mRecyclerFenlei, "field 'mRecyclerFenlei'", RecyclerView.class);
    // The type check also applies to the custom image view and the round text view, so the layout
    // must declare those exact classes or subclasses of them.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageViewPlus.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mName1 = Utils.findRequiredViewAsType(source, R.id.mName1, "field 'mName1'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mDiqu = Utils.findRequiredViewAsType(source, R.id.mDiqu, "field 'mDiqu'", TextView.class);
    target.mFy = Utils.findRequiredViewAsType(source, R.id.mFy, "field 'mFy'", TextView.class);
    target.mFuwufei = Utils.findRequiredViewAsType(source, R.id.mFuwufei, "field 'mFuwufei'", TextView.class);
    target.mShanchang = Utils.findRequiredViewAsType(source, R.id.mShanchang, "field 'mShanchang'", TextView.class);
    target.mGuanzhu = Utils.findRequiredViewAsType(source, R.id.mGuanzhu, "field 'mGuanzhu'", RoundTextView.class);
    target.mRenzheng = Utils.findRequiredViewAsType(source, R.id.mRenzheng, "field 'mRenzheng'", ImageView.class);
    target.mZixun = Utils.findRequiredViewAsType(source, R.id.mZixun, "field 'mZixun'", ImageView.class);
    target.mFs = Utils.findRequiredViewAsType(source, R.id.mFs, "field 'mFs'", LinearLayout.class);
    target.mGz = Utils.findRequiredViewAsType(source, R.id.mGz, "field 'mGz'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoDetailActivity target = this.target;
    // A null target means unbind has already run, and throwing here enforces the clear-once rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This drops the binding's hold on the activity, and the local copy is then used to clear the
    // fields.
    this.target = null;

    // These clears mirror the constructor's assignments one for one. A field that is added there
    // but not here keeps its view referenced after unbind, so the two lists must change together.
    target.mFensiNum = null;
    target.mBack = null;
    target.mGuanzhuNum = null;
    target.mZanshoucangNum = null;
    target.mZuopin = null;
    target.mDongtai = null;
    target.mSearch = null;
    target.mDongtaifenlei = null;
    target.mSCTupian = null;
    target.mSCShipin = null;
    target.mDibuL = null;
    target.mShoucangfeilei = null;
    target.tt = null;
    target.mTopop = null;
    target.mRecycler = null;
    target.mRecyclerFenlei = null;
    target.mPic = null;
    target.mImage = null;
    target.mName = null;
    target.mName1 = null;
    target.mAll = null;
    target.mAppBar = null;
    target.mDiqu = null;
    target.mFy = null;
    target.mFuwufei = null;
    target.mShanchang = null;
    target.mGuanzhu = null;
    target.mRenzheng = null;
    target.mZixun = null;
    target.mFs = null;
    target.mGz = null;
    target.mRefresh = null;
  }
}
