/*
 * Connects OtherDetailActivity to its layout by finding twenty-nine views under a root view and
 * writing them into the activity's fields, then nulls those same fields in unbind(). The
 * constructor runs its lookups in one fixed order and unbind() clears them in the same order, so
 * adding a bound view means changing both lists. The binder holds the activity in target until
 * unbind(), which drops that reference before it clears the fields.
 */
package com.obrorex.qingshe.ui.wode;

import android.view.View;
import android.widget.EditText;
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

public final class OtherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); it is the only state the binder
   * keeps.
   */
  private OtherDetailActivity target;

  /**
   * Searches from the decor view, which covers the whole window, so the activity must already have
   * set its content view.
   */
  public OtherDetailActivity_ViewBinding(OtherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherDetailActivity_ViewBinding(OtherDetailActivity target, View source) {
    this.target = target;

    // Every call below throws at once if its id is missing from the source tree or holds a view of
    // another class. One absent view therefore stops the binding, and the fields assigned before
    // it stay set.
    target.mFensiNum = Utils.findRequiredViewAsType(source, R.id.mFensiNum, "field 'mFensiNum'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", TextView.class);
    target.mGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.mGuanzhuNum, "field 'mGuanzhuNum'", TextView.class);
    target.mZanshoucangNum = Utils.findRequiredViewAsType(source, R.id.mZanshoucangNum, "field 'mZanshoucangNum'", TextView.class);
    target.mDongtai = Utils.findRequiredViewAsType(source, R.id.mDongtai, "field 'mDongtai'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.mShoucang, "field 'mShoucang'", TextView.class);
    // mSearch is the only field bound as an EditText, so the activity's field must be declared
    // with a type that accepts it.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mDTAll = Utils.findRequiredViewAsType(source, R.id.mDTAll, "field 'mDTAll'", TextView.class);
    target.mDTTupian = Utils.findRequiredViewAsType(source, R.id.mDTTupian, "field 'mDTTupian'", TextView.class);
    target.mDTShipin = Utils.findRequiredViewAsType(source, R.id.mDTShipin, "field 'mDTShipin'", TextView.class);
    target.mDongtaifenlei = Utils.findRequiredViewAsType(source, R.id.mDongtaifenlei, "field 'mDongtaifenlei'", LinearLayout.class);
    target.mSCZuopin = Utils.findRequiredViewAsType(source, R.id.mSCZuopin, "field 'mSCZuopin'", TextView.class);
    target.mSCTupian = Utils.findRequiredViewAsType(source, R.id.mSCTupian, "field 'mSCTupian'", TextView.class);
    target.mSCShipin = Utils.findRequiredViewAsType(source, R.id.mSCShipin, "field 'mSCShipin'", TextView.class);
    target.mSCShop = Utils.findRequiredViewAsType(source, R.id.mSCShop, "field 'mSCShop'", TextView.class);
    target.mShoucangfeilei = Utils.findRequiredViewAsType(source, R.id.mShoucangfeilei, "field 'mShoucangfeilei'", LinearLayout.class);
    // tt is looked up by the id of the same name; the quoted string only labels the field in the
    // error text.
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", LinearLayout.class);
    target.mTopop = Utils.findRequiredViewAsType(source, R.id.mTopop, "field 'mTopop'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // mPic is cast to the app's own ImageViewPlus class, so the layout must declare that class at
    // this id and not a plain ImageView.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageViewPlus.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mName1 = Utils.findRequiredViewAsType(source, R.id.mName1, "field 'mName1'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    // mAppBar, mGuanzhu and mRefresh use library view classes, so the layout tags for these ids
    // must use those same classes.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
    target.mFs = Utils.findRequiredViewAsType(source, R.id.mFs, "field 'mFs'", LinearLayout.class);
    target.mGz = Utils.findRequiredViewAsType(source, R.id.mGz, "field 'mGz'", LinearLayout.class);
    target.mGuanzhu = Utils.findRequiredViewAsType(source, R.id.mGuanzhu, "field 'mGuanzhu'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherDetailActivity target = this.target;
    // Calling unbind() twice on one binder throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binder stops referencing the
    // activity while the clears go through the local copy.
    this.target = null;

    target.mFensiNum = null;
    target.mBack = null;
    target.mGuanzhuNum = null;
    target.mZanshoucangNum = null;
    target.mDongtai = null;
    target.mShoucang = null;
    target.mSearch = null;
    target.mDTAll = null;
    target.mDTTupian = null;
    target.mDTShipin = null;
    target.mDongtaifenlei = null;
    target.mSCZuopin = null;
    target.mSCTupian = null;
    target.mSCShipin = null;
    target.mSCShop = null;
    target.mShoucangfeilei = null;
    target.tt = null;
    target.mTopop = null;
    target.mRecycler = null;
    target.mPic = null;
    target.mImage = null;
    target.mName = null;
    target.mName1 = null;
    target.mAll = null;
    target.mAppBar = null;
    target.mFs = null;
    target.mGz = null;
    target.mGuanzhu = null;
    target.mRefresh = null;
  }
}
