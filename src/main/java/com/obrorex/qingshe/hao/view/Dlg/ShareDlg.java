/*
 * Shows a bottom sheet with two share targets and reports 0 for mWx or 1 for mPyq through
 * OnCommit. Before reporting, it checks that the WeChat client is installed. onCreate creates and
 * registers an IWXAPI with Config.WX_ID each time the view is built, and the click handlers use it
 * only for the install check. When the client is missing, a toast is shown and the sheet closes
 * without calling back.
 */
package com.obrorex.qingshe.hao.view.Dlg;

import android.content.Context;
import android.view.View;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.hao.http.api.shouye.shouyelist;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ShareDlg extends BottomPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_share;
    }
    /**
     * Set only by the three-argument constructor, and null otherwise.
     */
    shouyelist.Bean dateBean;

    OnCommit onCommit;

    List<ShareResult> balanceTypeResults;
private IWXAPI api;
    public ShareDlg(Context context, List<ShareResult> balanceTypeResults) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
    }

    public ShareDlg(Context context, List<ShareResult> balanceTypeResults, shouyelist.Bean dateBean) {
        super(context);
        this.balanceTypeResults = balanceTypeResults;
        this.dateBean = dateBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // api is assigned here, and the listeners that use it are attached below, after it is set.
        api = WXAPIFactory.createWXAPI(getContext(), Config.WX_ID, true);
        api.registerApp(Config.WX_ID);
        findViewById(R.id.mCancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mWx).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查设备是否安装微信客户端
                boolean isWXInstall = api.isWXAppInstalled();
                // If the client is installed and a listener is set, this reports 0 and closes. If
                // it is installed but no listener is set, the sheet stays open.
                if (isWXInstall) {// 已经安装
                    if (onCommit != null) {
                        onCommit.onCommit(0);
                        dismiss();
                    }
                } else {// 未安装
                    ToastUtils.show( "您的设备未安装微信客户端");
                    dismiss();
                }

            }
        });
       findViewById(R.id.mPyq).setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // 检查设备是否安装微信客户端
               boolean isWXInstall = api.isWXAppInstalled();
               // Follows the same rule as mWx, but reports 1.
               if (isWXInstall) {// 已经安装
                   if (onCommit != null) {
                       onCommit.onCommit(1);
                       dismiss();
                   }
               } else {// 未安装
                   ToastUtils.show( "您的设备未安装微信客户端");
                   dismiss();
               }
           }
       });
    }

    /**
     * type is 0 for mWx and 1 for mPyq.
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
