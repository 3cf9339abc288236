/*
 * Shows a bottom sheet with two choices: mWx reports 0 and mZfb reports 1 through OnCommit, and
 * the sheet then closes. mCancle only closes it. The list passed to the constructor is kept in a
 * field.
 */
package com.obrorex.qingshe.hao.view.Dlg;

import android.content.Context;
import android.view.View;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class FukuanDlg extends BottomPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_fukuan;
    }

    OnCommit onCommit;

    List<ShareResult> balanceTypeResults;

    public FukuanDlg(Context context, List<ShareResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.mCancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mWx).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing and the sheet stays open. The mZfb handler
                // below follows the same rule.
                if (onCommit != null) {
                    onCommit.onCommit(0);
                    dismiss();
                }
            }
        });
       findViewById(R.id.mZfb).setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               if (onCommit != null) {
                   onCommit.onCommit(1);
                   dismiss();
               }
           }
       });
    }

    /**
     * type is 0 for mWx and 1 for mZfb.
     */
    public interface OnCommit {
        void onCommit(int type);
    }

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

}
