/*
 * Binds 43 views of a ShejiRuzhuActivity layout into that activity's fields and clears them again
 * on unbind. The constructor looks up each view by resource id under a root view and casts it to
 * the field's declared type. The views include text inputs, several RecyclerViews, image and text
 * pairs, a CheckBox, a NestedScrollView, layout groups and a SmartRefreshLayout. unbind nulls
 * every one of the same 43 fields, so the activity holds no view references afterwards. It may be
 * called once per binding object.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.StepView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShejiRuzhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private ShejiRuzhuActivity target;

  public ShejiRuzhuActivity_ViewBinding(ShejiRuzhuActivity target) {
    // Delegates with the window's decor view as the root, which holds these views only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if its id is absent under source or the view
   * has another type. A layout edit that drops or retypes any of these 43 views therefore stops
   * binding at the first such field.
   */
  public ShejiRuzhuActivity_ViewBinding(ShejiRuzhuActivity target, View source) {
    this.target = target;

    // The id sv maps to the field stepView; on every other line the id and the field name match.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'stepView'", StepView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
    target.mWxnum = Utils.findRequiredViewAsType(source, R.id.mWxnum, "field 'mWxnum'", EditText.class);
    // mBuzhou1, mBuzhou2 and mBuzhou3 are bound as LinearLayout containers, while the inputs
    // between them are bound one by one.
    target.mBuzhou1 = Utils.findRequiredViewAsType(source, R.id.mBuzhou1, "field 'mBuzhou1'", LinearLayout.class);
    target.mLink = Utils.findRequiredViewAsType(source, R.id.mLink, "field 'mLink'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    target.mBuzhou2 = Utils.findRequiredViewAsType(source, R.id.mBuzhou2, "field 'mBuzhou2'", LinearLayout.class);
    target.mNianfen = Utils.findRequiredViewAsType(source, R.id.mNianfen, "field 'mNianfen'", TextView.class);
    target.mXueli = Utils.findRequiredViewAsType(source, R.id.mXueli, "field 'mXueli'", EditText.class);
    target.mRecyclerFuwuleixing = Utils.findRequiredViewAsType(source, R.id.mRecyclerFuwuleixing, "field 'mRecyclerFuwuleixing'", RecyclerView.class);
    target.mRecyclerShanchang = Utils.findRequiredViewAsType(source, R.id.mRecyclerShanchang, "field 'mRecyclerShanchang'", RecyclerView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mBanbaoMoney = Utils.findRequiredViewAsType(source, R.id.mBanbaoMoney, "field 'mBanbaoMoney'", EditText.class);
    target.mQuanbaoMoney = Utils.findRequiredViewAsType(source, R.id.mQuanbaoMoney, "field 'mQuanbaoMoney'", EditText.class);
    target.mQuananMoney = Utils.findRequiredViewAsType(source, R.id.mQuananMoney, "field 'mQuananMoney'", EditText.class);
    target.mRecyclerNum = Utils.findRequiredViewAsType(source, R.id.mRecyclerNum, "field 'mRecyclerNum'", RecyclerView.class);
    target.mRecyclerJiedanqudao = Utils.findRequiredViewAsType(source, R.id.mRecyclerJiedanqudao, "field 'mRecyclerJiedanqudao'", RecyclerView.class);
    target.mRecyclerWhere = Utils.findRequiredViewAsType(source, R.id.mRecyclerWhere, "field 'mRecyclerWhere'", RecyclerView.class);
    // The next eight fields alternate an ImageView with a TextView, in four pairs.
    target.mShouchiImage = Utils.findRequiredViewAsType(source, R.id.mShouchiImage, "field 'mShouchiImage'", ImageView.class);
    target.mSeeShouchi = Utils.findRequiredViewAsType(source, R.id.mSeeShouchi, "field 'mSeeShouchi'", TextView.class);
    target.mZhengImage = Utils.findRequiredViewAsType(source, R.id.mZhengImage, "field 'mZhengImage'", ImageView.class);
    target.mSeeZheng = Utils.findRequiredViewAsType(source, R.id.mSeeZheng, "field 'mSeeZheng'", TextView.class);
    target.mFanImage = Utils.findRequiredViewAsType(source, R.id.mFanImage, "field 'mFanImage'", ImageView.class);
    target.mSeeFan = Utils.findRequiredViewAsType(source, R.id.mSeeFan, "field 'mSeeFan'", TextView.class);
    target.mGHImage = Utils.findRequiredViewAsType(source, R.id.mGHImage, "field 'mGHImage'", ImageView.class);
    target.mSeeGH = Utils.findRequiredViewAsType(source, R.id.mSeeGH, "field 'mSeeGH'", TextView.class);
    target.mCopyLink = Utils.findRequiredViewAsType(source, R.id.mCopyLink, "field 'mCopyLink'", TextView.class);
    // Bound as CheckBox, so the view with id mCheck must be a CheckBox or a subclass of it.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mCheck, "field 'mCheck'", CheckBox.class);
    target.mXieyi = Utils.findRequiredViewAsType(source, R.id.mXieyi, "field 'mXieyi'", TextView.class);
    target.mBuzhou3 = Utils.findRequiredViewAsType(source, R.id.mBuzhou3, "field 'mBuzhou3'", LinearLayout.class);
    target.mSc = Utils.findRequiredViewAsType(source, R.id.mSc, "field 'mSc'", NestedScrollView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    // mShi/mRenzhiShi and mFou/mRenzhiFou each pair an ImageView with a LinearLayout.
    target.mShi = Utils.findRequiredViewAsType(source, R.id.mShi, "field 'mShi'", ImageView.class);
    target.mRenzhiShi = Utils.findRequiredViewAsType(source, R.id.mRenzhiShi, "field 'mRenzhiShi'", LinearLayout.class);
    target.mFou = Utils.findRequiredViewAsType(source, R.id.mFou, "field 'mFou'", ImageView.class);
    target.mRenzhiFou = Utils.findRequiredViewAsType(source, R.id.mRenzhiFou, "field 'mRenzhiFou'", LinearLayout.class);
    target.mFw = Utils.findRequiredViewAsType(source, R.id.mFw, "field 'mFw'", LinearLayout.class);
    target.mShc = Utils.findRequiredViewAsType(source, R.id.mShc, "field 'mShc'", LinearLayout.class);
    // The refresh layout is the last lookup, so it is assigned only if every earlier view was
    // found.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the fields in the order they were bound; each write is independent, so the order has no
   * effect on the result.
   */
  @Override
  public void unbind() {
    ShejiRuzhuActivity target = this.target;
    // Throws on any call after the first, since the earlier unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so this binding object never touches the activity again
    // after unbind.
    this.target = null;

    target.stepView = null;
    target.mName = null;
    target.mCity = null;
    target.mPhone = null;
    target.mWxnum = null;
    target.mBuzhou1 = null;
    target.mLink = null;
    target.mRecycler = null;
    target.mRecycler1 = null;
    target.mBuzhou2 = null;
    target.mNianfen = null;
    target.mXueli = null;
    target.mRecyclerFuwuleixing = null;
    target.mRecyclerShanchang = null;
    target.mMoney = null;
    target.mBanbaoMoney = null;
    target.mQuanbaoMoney = null;
    target.mQuananMoney = null;
    target.mRecyclerNum = null;
    target.mRecyclerJiedanqudao = null;
    target.mRecyclerWhere = null;
    target.mShouchiImage = null;
    target.mSeeShouchi = null;
    target.mZhengImage = null;
    target.mSeeZheng = null;
    target.mFanImage = null;
    target.mSeeFan = null;
    target.mGHImage = null;
    target.mSeeGH = null;
    target.mCopyLink = null;
    target.mCheck = null;
    target.mXieyi = null;
    target.mBuzhou3 = null;
    target.mSc = null;
    target.mNext = null;
    target.mAll = null;
    target.mShi = null;
    target.mRenzhiShi = null;
    target.mFou = null;
    target.mRenzhiFou = null;
    target.mFw = null;
    target.mShc = null;
    // After this last write all 43 fields on the activity are null, so code that reads them after
    // unbind sees null.
    target.mRefresh = null;
  }
}
