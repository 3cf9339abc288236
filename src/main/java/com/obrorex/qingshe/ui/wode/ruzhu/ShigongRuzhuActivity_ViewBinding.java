/*
 * Binds ShigongRuzhuActivity's view fields. Each field is looked up by resource id in one root
 * view, checked against its declared widget class, and assigned straight onto the activity. unbind
 * later sets every one of those fields back to null. The one-argument constructor uses the
 * window's decor view as the root, so it only works after the activity's content view is set; the
 * two-argument form accepts any root containing all the ids. Each binding instance can be unbound
 * once.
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

/**
 * Keeps the bound activity in target; a non-null target is the only sign that this binding is
 * still live.
 */
public final class ShigongRuzhuActivity_ViewBinding implements Unbinder {
    private ShigongRuzhuActivity target;

    public ShigongRuzhuActivity_ViewBinding(ShigongRuzhuActivity target) {
        // The decor view is the top of the window's hierarchy, so ids anywhere in the layout are
        // found. Before setContentView none exist, and the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ShigongRuzhuActivity_ViewBinding(ShigongRuzhuActivity target, View source) {
        // Stored before the lookups. If one lookup throws, the constructor fails, and the fields
        // already assigned stay set on the activity.
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws
        // IllegalStateException, with the quoted field text in its message. A layout edit that
        // drops or retypes a view therefore fails here, not later as a null. The id here is sv
        // while the field is stepView; only the id has to match the layout.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'stepView'", StepView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
        target.mWxnum = Utils.findRequiredViewAsType(source, R.id.mWxnum, "field 'mWxnum'", EditText.class);
        target.mBuzhou1 = Utils.findRequiredViewAsType(source, R.id.mBuzhou1, "field 'mBuzhou1'", LinearLayout.class);
        target.mLink = Utils.findRequiredViewAsType(source, R.id.mLink, "field 'mLink'", EditText.class);
        // mRecycler and mRecycler1 are both RecyclerView, so the type check passes even if their
        // ids were swapped; only the ids keep each field on the right list.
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
        // The image and "see" text views come in four pairs, each with its own id. Two ImageView
        // ids swapped in the layout would still bind without error.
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
        // Must be an androidx NestedScrollView (or subclass) in the layout; a plain ScrollView
        // under this id fails the type check.
        target.mSc = Utils.findRequiredViewAsType(source, R.id.mSc, "field 'mSc'", NestedScrollView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
        target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
        target.mShi = Utils.findRequiredViewAsType(source, R.id.mShi, "field 'mShi'", ImageView.class);
        target.mRenzhiShi = Utils.findRequiredViewAsType(source, R.id.mRenzhiShi, "field 'mRenzhiShi'", LinearLayout.class);
        target.mFou = Utils.findRequiredViewAsType(source, R.id.mFou, "field 'mFou'", ImageView.class);
        target.mRenzhiFou = Utils.findRequiredViewAsType(source, R.id.mRenzhiFou, "field 'mRenzhiFou'", LinearLayout.class);
        target.mFw = Utils.findRequiredViewAsType(source, R.id.mFw, "field 'mFw'", LinearLayout.class);
        target.mShc = Utils.findRequiredViewAsType(source, R.id.mShc, "field 'mShc'", LinearLayout.class);
        // These seven amount inputs are all EditText, so, as with the lists, only the ids tie each
        // field to the right input.
        target.mChaichuMoney = Utils.findRequiredViewAsType(source, R.id.mChaichuMoney, "field 'mChaichuMoney'", EditText.class);
        target.mWaMoney = Utils.findRequiredViewAsType(source, R.id.mWaMoney, "field 'mWaMoney'", EditText.class);
        target.mMuMoney = Utils.findRequiredViewAsType(source, R.id.mMuMoney, "field 'mMuMoney'", EditText.class);
        target.mYouMoney = Utils.findRequiredViewAsType(source, R.id.mYouMoney, "field 'mYouMoney'", EditText.class);
        target.mShuidianMoney = Utils.findRequiredViewAsType(source, R.id.mShuidianMoney, "field 'mShuidianMoney'", EditText.class);
        target.mAnzhuangMoney = Utils.findRequiredViewAsType(source, R.id.mAnzhuangMoney, "field 'mAnzhuangMoney'", EditText.class);
        target.mJingliMoney = Utils.findRequiredViewAsType(source, R.id.mJingliMoney, "field 'mJingliMoney'", EditText.class);
        // The layout must use SmartRefreshLayout or a subclass here.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the activity's fields can still be cleared after the instance field
        // is nulled.
        ShigongRuzhuActivity target = this.target;
        // A null target means unbind already ran on this instance; a second call is an error, not
        // a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call is caught by the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity drops its view
        // references. A field added to the constructor must also be added here, or its view stays
        // referenced after unbind.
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
        target.mYouMoney = null;
        target.mShuidianMoney = null;
        target.mAnzhuangMoney = null;
        target.mJingliMoney = null;
        target.mRefresh = null;
    }
}
