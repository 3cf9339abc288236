/*
 * Connects JianliRuzhuActivity to its layout: the constructor resolves forty-three views by id
 * into the activity's fields, and unbind releases every one of them. The fields cover a StepView,
 * text inputs, several RecyclerView lists, image previews each followed by a TextView, a CheckBox,
 * the containers mBuzhou1 to mBuzhou3 and the SmartRefreshLayout wrapper. Binding must happen
 * after the layout is inflated, and unbind may run only once. The binding holds only the activity,
 * not the views themselves.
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

public final class JianliRuzhuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private JianliRuzhuActivity target;

  /**
   * Searches the whole window through its decor view, so call it only after setContentView or the
   * required lookups throw.
   */
  public JianliRuzhuActivity_ViewBinding(JianliRuzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes construction throw,
   * and the quoted field name is used in that message. The assignments write straight into the
   * activity's fields, so those fields cannot be private.
   */
  public JianliRuzhuActivity_ViewBinding(JianliRuzhuActivity target, View source) {
    this.target = target;

    // Here the id is sv while the field is stepView; every other field below uses its own name as
    // its id, so renaming either side must keep this pairing.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'stepView'", StepView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
    target.mWxnum = Utils.findRequiredViewAsType(source, R.id.mWxnum, "field 'mWxnum'", EditText.class);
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
    target.mRecyclerNum = Utils.findRequiredViewAsType(source, R.id.mRecyclerNum, "field 'mRecyclerNum'", RecyclerView.class);
    target.mRecyclerJiedanqudao = Utils.findRequiredViewAsType(source, R.id.mRecyclerJiedanqudao, "field 'mRecyclerJiedanqudao'", RecyclerView.class);
    target.mRecyclerWhere = Utils.findRequiredViewAsType(source, R.id.mRecyclerWhere, "field 'mRecyclerWhere'", RecyclerView.class);
    // Each preview ImageView is bound next to the TextView that follows it in this list:
    // mShouchiImage with mSeeShouchi, mZhengImage with mSeeZheng, mFanImage with mSeeFan and
    // mGHImage with mSeeGH.
    target.mShouchiImage = Utils.findRequiredViewAsType(source, R.id.mShouchiImage, "field 'mShouchiImage'", ImageView.class);
    target.mSeeShouchi = Utils.findRequiredViewAsType(source, R.id.mSeeShouchi, "field 'mSeeShouchi'", TextView.class);
    target.mZhengImage = Utils.findRequiredViewAsType(source, R.id.mZhengImage, "field 'mZhengImage'", ImageView.class);
    target.mSeeZheng = Utils.findRequiredViewAsType(source, R.id.mSeeZheng, "field 'mSeeZheng'", TextView.class);
    target.mFanImage = Utils.findRequiredViewAsType(source, R.id.mFanImage, "field 'mFanImage'", ImageView.class);
    target.mSeeFan = Utils.findRequiredViewAsType(source, R.id.mSeeFan, "field 'mSeeFan'", TextView.class);
    target.mGHImage = Utils.findRequiredViewAsType(source, R.id.mGHImage, "field 'mGHImage'", ImageView.class);
    target.mSeeGH = Utils.findRequiredViewAsType(source, R.id.mSeeGH, "field 'mSeeGH'", TextView.class);
    target.mCopyLink = Utils.findRequiredViewAsType(source, R.id.mCopyLink, "field 'mCopyLink'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mCheck, "field 'mCheck'", CheckBox.class);
    target.mXieyi = Utils.findRequiredViewAsType(source, R.id.mXieyi, "field 'mXieyi'", TextView.class);
    target.mBuzhou3 = Utils.findRequiredViewAsType(source, R.id.mBuzhou3, "field 'mBuzhou3'", LinearLayout.class);
    // The layout element with id mSc must be an androidx NestedScrollView or a subclass of it, or
    // the type check fails.
    target.mSc = Utils.findRequiredViewAsType(source, R.id.mSc, "field 'mSc'", NestedScrollView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mShi = Utils.findRequiredViewAsType(source, R.id.mShi, "field 'mShi'", ImageView.class);
    target.mRenzhiShi = Utils.findRequiredViewAsType(source, R.id.mRenzhiShi, "field 'mRenzhiShi'", LinearLayout.class);
    target.mFou = Utils.findRequiredViewAsType(source, R.id.mFou, "field 'mFou'", ImageView.class);
    target.mRenzhiFou = Utils.findRequiredViewAsType(source, R.id.mRenzhiFou, "field 'mRenzhiFou'", LinearLayout.class);
    target.mFw = Utils.findRequiredViewAsType(source, R.id.mFw, "field 'mFw'", LinearLayout.class);
    target.mShc = Utils.findRequiredViewAsType(source, R.id.mShc, "field 'mShc'", LinearLayout.class);
    target.mChaichuMoney = Utils.findRequiredViewAsType(source, R.id.mChaichuMoney, "field 'mChaichuMoney'", EditText.class);
    target.mWaMoney = Utils.findRequiredViewAsType(source, R.id.mWaMoney, "field 'mWaMoney'", EditText.class);
    target.mMuMoney = Utils.findRequiredViewAsType(source, R.id.mMuMoney, "field 'mMuMoney'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first marks the binding as spent, and the local copy still gives access
    // to the activity for the nulling below.
    JianliRuzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 43 fields that the constructor set, so the activity no longer references its
    // views. Any field added to the constructor needs a matching line here.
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
    target.mChaichuMoney = null;
    target.mWaMoney = null;
    target.mMuMoney = null;
    target.mRefresh = null;
  }
}
