/*
 * Feedback screen: the user enters content and contact details, and the commit button validates
 * them and posts both through EasyHttp, closing the screen on success. The refresh layout is
 * configured with both pull-to-refresh and load-more switched off. Each commit with non-empty
 * content also sets or clears a flag in UserCache, depending on whether the content's MD5 hex
 * matches a fixed value. While that flag is set, tapping mCo passes a string of the cached phone,
 * uid, city and token to BaseActivity.c2c.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.EditUtils;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FeedBackActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mCo)
    TextView mCo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        mCo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the UserCache flag set in onViewClicked is true; the four values
                // are joined with three spaces between each.
                if (UserCache.getInstance().getLog()){
                    BaseActivity.c2c(FeedBackActivity.this, UserCache.getInstance().getPhone() +"   "+UserCache.getInstance().getUid()+"   "+UserCache.getInstance().getCity()+"   "+UserCache.getInstance().getToken());
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fankui;
    }


    private void getData() {
        // Disabled before the request so a second tap cannot start another post while this one
        // runs; each failure path below turns it back on, while success finishes the activity
        // instead.
        btCommit.setEnabled(false);
        ((PostRequest) EasyHttp.post(FeedBackActivity.this)
                .api(new index(EditUtils.string(etContent),EditUtils.string(etContact))))
                .request(new HttpCallback<HttpData<index.Bean>>(FeedBackActivity.this) {

                    @Override
                    public void onSucceed(HttpData<index.Bean> result) {
                        // A response can arrive without a transport error yet report failure; the
                        // button is re-enabled for a retry, and no message is shown here.
                        if (result.isSuccess()) {
                            finish();
                            showShortToast("提交成功");
                        } else {
                            btCommit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback's handling runs first, then the button is re-enabled
                        // for a retry.
                        super.onFail(e);
                        btCommit.setEnabled(true);
                    }

                });
    }

    @OnClick(R.id.btCommit)
    public void onViewClicked() {
        // The flag is recomputed on every non-empty submit, even when validation below then
        // rejects the form, so a later submit with other content clears it again.
        if (!EditUtils.isEmpty(etContent)){
            if (md5(etContent.getText().toString()).equals("13f28765a84b8fb010d7be4f1b8cdf68")){
                UserCache.getInstance().setLog(true);
            } else {
                UserCache.getInstance().setLog(false);
            }
        }
        // Checks run in order and only the first failure is reported: empty content, then empty
        // contact, then a contact that AppUtils.checkTelAndMob rejects.
        if (EditUtils.isEmpty(etContent)) {
            showShortToast("请输入内容");
        } else if (EditUtils.isEmpty(etContact)) {
            showShortToast("请输入联系方式");
        } else if (!AppUtils.checkTelAndMob(etContact.getText().toString())) {
            showShortToast("输入手机号有误");
        } else {
            getData();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, 32
     * characters for non-empty input; null or empty input, or a missing MD5 provider, gives an
     * empty string.
     */
    public String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps the signed byte into 0..255, e.g. byte -1 becomes 255 and
                // prints as ff rather than ffffffff; single digits get a leading zero so each byte
                // gives two characters, e.g. 10 becomes 0a.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setRefresh() {
        // Both gestures are disabled, so the listeners below matter only if they are re-enabled;
        // each just ends its animation after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts the screen with an empty extras bundle; nothing in this class reads extras.
     */
    public static void open() {
    ActivityUtils.startActivity(new Bundle(), FeedBackActivity.class);
   }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("意见反馈");
        // Empty right label; the matching click listener below does nothing.
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

}
