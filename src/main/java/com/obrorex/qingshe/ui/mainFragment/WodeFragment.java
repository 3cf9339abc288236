/*
 * Drives the user's profile tab. Each time the fragment resumes or is unhidden, it loads the
 * nickname and avatar from the server and caches them, with the user id, in UserCache. Taps lead
 * to the detail, collection, like, browse, settings and order screens. Four role buttons each post
 * the same status request; from the returned set_state (which role is on record) and state (a
 * progress value), the handler opens that role's form, opens the payment screen, or shows a toast.
 * An invite button offers a two-target share dialog. All click handlers are attached in
 * onLazyInitView, so none exist before that lazy setup runs.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseFragment;
import com.obrorex.qingshe.hao.http.api.ruzhi.ruzhuzhuangtai;
import com.obrorex.qingshe.hao.http.api.wode.gerenzhongxin;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDianzanActivity;
import com.obrorex.qingshe.ui.wode.MyLiulanActivity;
import com.obrorex.qingshe.ui.wode.MyOrderActivity;
import com.obrorex.qingshe.ui.wode.MyShoucangActivity;
import com.obrorex.qingshe.ui.wode.SettingActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.JianliRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShangjiaRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShejiRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShigongRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ZhifuActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WodeFragment extends BaseFragment {
    /**
     * Each field is bound to the view with the matching id in the layout below; they are used only
     * after onLazyInitView starts, so they are null before binding.
     */
    @BindView(R.id.mQuanbu)
    LinearLayout mQuanbu;
    @BindView(R.id.mDaifukuan)
    LinearLayout mDaifukuan;
    @BindView(R.id.mJinxingzhong)
    LinearLayout mJinxingzhong;
    @BindView(R.id.mYiwancheng)
    LinearLayout mYiwancheng;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mImage)
    CircleImageView mImage;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mYaoqing)
    ImageView mYaoqing;
    @BindView(R.id.mInfo)
    LinearLayout mInfo;
    @BindView(R.id.mShoucang)
    LinearLayout mShoucang;
    @BindView(R.id.mZan)
    LinearLayout mZan;
    @BindView(R.id.mLiulan)
    LinearLayout mLiulan;
    @BindView(R.id.mShezhi)
    LinearLayout mShezhi;
    @BindView(R.id.mShejishi)
    TextView mShejishi;
    @BindView(R.id.mShigongfang)
    TextView mShigongfang;
    @BindView(R.id.mShangjia)
    TextView mShangjia;
    @BindView(R.id.mJianli)
    TextView mJianli;

    /**
     * The layout resource for this screen; every id bound above must exist in it.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_wode;
    }

    /**
     * One-time setup. The refresh settings and simple navigation come first, then the share and
     * four role handlers, and last the four order tabs.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setRefresh();
        setOnClick();
        mYaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two share targets. onCommit receives the position in this list, so 0 is the
                // WeChat chat entry and 1 the Moments entry; ShareResult gets an id, a name and a
                // label.
                List<ShareResult> result = new ArrayList<>();
                result.add(new ShareResult("1", "微信", "微信", null));
                result.add(new ShareResult("2", "朋友圈", "朋友圈", null));
                ShareDlg dlg = new ShareDlg(getActivity(), result);
                dlg.setOnCommit(new ShareDlg.OnCommit() {
                    @Override
                    public void onCommit(int i) {
                        // The target is chosen by the entry's name, not its id: "微信" (WeChat)
                        // shares to a chat, and any other entry goes to Moments through
                        // sharePengyq. Both share the same fixed text and Config.SHARE_URL, with
                        // the other two string arguments empty.
                        if (result.get(i).getName().equals("微信")) {
                            MyShare.getInstance().shareFriend(getActivity(),
                                    "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL
                            );
                        } else {
                            MyShare.getInstance().sharePengyq(getActivity(),
                                    "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL
                            );
                        }
                    }
                });
                // autoDismiss(false) keeps the popup from closing on its own when the user taps
                // inside it.
                new XPopup.Builder(getActivity())
                        .isCenterHorizontal(true).autoDismiss(false)
                        .asCustom(dlg).show();
            }
        });


        // Designer entry, role code 1. Each tap issues a fresh status request with this fragment
        // as owner. A response whose isSuccess is false produces no feedback at all.
        mShejishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyHttp.post(WodeFragment.this)
                        .api(new ruzhuzhuangtai())
                        .request(new HttpCallback<HttpData<ruzhuzhuangtai.Bean>>(WodeFragment.this) {
                            @Override
                            public void onSucceed(HttpData<ruzhuzhuangtai.Bean> data) {
                                if (data.isSuccess()) {
                                    // other_id is read here but used only when the payment screen
                                    // is opened.
                                    String id = data.getResult().getOther_id();
                                    String info;
                                    // set_state 0 skips every label logic and opens the designer
                                    // form at stage 0.
                                    if (data.getResult().getSet_state() == 0) {
                                        ShejiRuzhuActivity.open(0);
                                    }else {
                                        // Maps set_state 1 to 4 to the role label used in the
                                        // toasts: designer, construction party, supervisor and
                                        // merchant. Any other non-zero value gives "其他" (other).
                                        switch (data.getResult().getSet_state()){
                                            case 1:
                                                info = "设计师";
                                                break;
                                            case 2:
                                                info = "施工方";
                                                break;
                                            case 3:
                                                info = "监理";
                                                break;
                                            case 4:
                                                info = "商家";
                                                break;
                                            default:
                                                info = "其他";
                                                break;
                                        }
                                        // The user's record is for this button's own role. A state
                                        // below 3 reopens the form at that stage (2 →
                                        // ShejiRuzhuActivity.open(2)). State 3 opens payment with
                                        // role code 1 and other_id, 4 shows "under system review",
                                        // and 5 shows "joined as designer". Any state above 5 does
                                        // nothing.
                                        if (data.getResult().getSet_state() == 1) {
                                            if (data.getResult().getState() < 3) {
                                                ShejiRuzhuActivity.open(data.getResult().getState());
                                            } else if (data.getResult().getState() == 3) {
                                                ZhifuActivity.open(1, id);
                                            } else if (data.getResult().getState() == 4) {
                                                ToastUtils.show("系统审核中");
                                            } else if (data.getResult().getState() == 5) {
                                                ToastUtils.show("您已成功入驻" + info);
                                            }
                                        } else {
                                            // Another role is on record. For non-merchant roles, a
                                            // state below 5 toasts "currently applying for <role>"
                                            // and anything else "already joined". Merchant records
                                            // use threshold 2, matching the merchant scale where 2
                                            // is review. Example: set_state 2 with state 3 gives
                                            // "当前正在申请施工方入驻".
                                            if (!info.equals("商家")) {
                                                if (data.getResult().getState() < 5) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }else {
                                                if (data.getResult().getState() < 2) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Network or parsing failures show the exception's message as a
                                // toast.
                                ToastUtils.show(e.getMessage());
                            }

                        });
            }
        });


        // Same flow as the designer button but for role code 2, using ShigongRuzhuActivity for the
        // form and ZhifuActivity.open(2, id) for payment.
        mShigongfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyHttp.post(WodeFragment.this)
                        .api(new ruzhuzhuangtai())
                        .request(new HttpCallback<HttpData<ruzhuzhuangtai.Bean>>(WodeFragment.this) {
                            @Override
                            public void onSucceed(HttpData<ruzhuzhuangtai.Bean> data) {
                                if (data.isSuccess()) {
                                    String id = data.getResult().getOther_id();
                                    String info;
                                    // With no role on record, the construction-party form opens at
                                    // stage 0.
                                    if (data.getResult().getSet_state() == 0) {
                                        ShigongRuzhuActivity.open(0);
                                    }else {
                                        switch (data.getResult().getSet_state()){
                                            case 1:
                                                info = "设计师";
                                                break;
                                            case 2:
                                                info = "施工方";
                                                break;
                                            case 3:
                                                info = "监理";
                                                break;
                                            case 4:
                                                info = "商家";
                                                break;
                                            default:
                                                info = "其他";
                                                break;
                                        }
                                        // Example: set_state 2 with state 3 calls
                                        // ZhifuActivity.open(2, other_id). set_state 1 with state
                                        // 4 falls to the else branch: info is "设计师", and because 4
                                        // < 5 the "currently applying" toast appears.
                                        if (data.getResult().getSet_state() == 2) {
                                            if (data.getResult().getState() < 3) {
                                                ShigongRuzhuActivity.open(data.getResult().getState());
                                            } else if (data.getResult().getState() == 3) {
                                                ZhifuActivity.open(2, id);
                                            } else if (data.getResult().getState() == 4) {
                                                ToastUtils.show("系统审核中");
                                            } else if (data.getResult().getState() == 5) {
                                                ToastUtils.show("您已成功入驻" + info);
                                            }
                                        } else {
                                            // Only the merchant label switches to the lower
                                            // threshold of 2; "其他" uses 5 like the other roles.
                                            if (!info.equals("商家")) {
                                                if (data.getResult().getState() < 5) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }else {
                                                if (data.getResult().getState() < 2) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                // A failed request toasts its exception message and changes
                                // nothing else.
                                ToastUtils.show(e.getMessage());
                            }

                        });
            }
        });

        // Supervisor entry, role code 3, with the same branching as the designer and
        // construction-party buttons.
        mJianli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EasyHttp.post(WodeFragment.this)
                        .api(new ruzhuzhuangtai())
                        .request(new HttpCallback<HttpData<ruzhuzhuangtai.Bean>>(WodeFragment.this) {
                            @Override
                            public void onSucceed(HttpData<ruzhuzhuangtai.Bean> data) {
                                if (data.isSuccess()) {
                                    String id = data.getResult().getOther_id();
                                    String info;
                                    if (data.getResult().getSet_state() == 0) {
                                        // With no role on record, the supervisor form opens at
                                        // stage 0.
                                        JianliRuzhuActivity.open(0);
                                    }else {
                                        switch (data.getResult().getSet_state()){
                                            case 1:
                                                info = "设计师";
                                                break;
                                            case 2:
                                                info = "施工方";
                                                break;
                                            case 3:
                                                info = "监理";
                                                break;
                                            case 4:
                                                info = "商家";
                                                break;
                                            default:
                                                info = "其他";
                                                break;
                                        }
                                        // Example: set_state 3 with state 0 opens
                                        // JianliRuzhuActivity at stage 0. set_state 3 with state 5
                                        // toasts "joined as 监理". set_state 4 with state 1 is below
                                        // the merchant threshold 2, so it toasts "currently
                                        // applying for 商家".
                                        if (data.getResult().getSet_state() == 3) {
                                            if (data.getResult().getState() < 3) {
                                                JianliRuzhuActivity.open(data.getResult().getState());
                                            } else if (data.getResult().getState() == 3) {
                                                ZhifuActivity.open(3, id);
                                            } else if (data.getResult().getState() == 4) {
                                                ToastUtils.show("系统审核中");
                                            } else if (data.getResult().getState() == 5) {
                                                ToastUtils.show("您已成功入驻" + info);
                                            }
                                        } else {
                                            if (!info.equals("商家")) {
                                                if (data.getResult().getState() < 5) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }else {
                                                if (data.getResult().getState() < 2) {
                                                    ToastUtils.show("当前正在申请" + info + "入驻");
                                                }else {
                                                    ToastUtils.show("您已成功入驻" + info);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // The failure path is the same as for the other role buttons.
                                ToastUtils.show(e.getMessage());
                            }

                        });
            }
        });

        // Merchant entry, role code 4. Its own status uses a shorter state scale than the other
        // three roles.
        mShangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyHttp.post(WodeFragment.this)
                        .api(new ruzhuzhuangtai())
                        .request(new HttpCallback<HttpData<ruzhuzhuangtai.Bean>>(WodeFragment.this) {
                            @Override
                            public void onSucceed(HttpData<ruzhuzhuangtai.Bean> data) {
                                if (data.isSuccess()) {
                                    String id = data.getResult().getOther_id();
                                    String info;
                                    if (data.getResult().getSet_state() == 0) {
                                        // With no role on record, the merchant form opens at stage
                                        // 0.
                                        ShangjiaRuzhuActivity.open(0);
                                    }else {
                                        switch (data.getResult().getSet_state()){
                                            case 1:
                                                info = "设计师";
                                                break;
                                            case 2:
                                                info = "施工方";
                                                break;
                                            case 3:
                                                info = "监理";
                                                break;
                                            case 4:
                                                info = "商家";
                                                break;
                                            default:
                                                info = "其他";
                                                break;
                                        }
                                        // Merchant scale: state below 1 opens
                                        // ShangjiaRuzhuActivity at that stage, 1 opens payment
                                        // with role code 4, 2 toasts "under review", and 3 toasts
                                        // "joined". Values above 3 do nothing. Example: state 1
                                        // calls ZhifuActivity.open(4, other_id).
                                        if (data.getResult().getSet_state() == 4) {
                                            if (data.getResult().getState() < 1) {
                                                ShangjiaRuzhuActivity.open(data.getResult().getState());
                                            } else if (data.getResult().getState() == 1) {
                                                ZhifuActivity.open(4, id);
                                            } else if (data.getResult().getState() == 2) {
                                                ToastUtils.show("系统审核中");
                                            } else if (data.getResult().getState() == 3) {
                                                ToastUtils.show("您已成功入驻" + info);
                                            }
                                        } else {
                                            // set_state is not 0 or 4 here, so only the
                                            // non-merchant threshold of 5 applies. Example:
                                            // set_state 3 with state 5 toasts "joined as 监理".
                                            if (data.getResult().getState() < 5) {
                                                ToastUtils.show("当前正在申请" + info + "入驻");
                                            }else {
                                                ToastUtils.show("您已成功入驻" + info);
                                            }
                                        }
                                    }
                                }                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.show(e.getMessage());
                            }

                        });
            }
        });
        // The order shortcuts pass a fixed index to MyOrderActivity: 1 here, 2 for mJinxingzhong,
        // 3 for mYiwancheng and 0 for mQuanbu.
        mDaifukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.open(1);
            }
        });
        mJinxingzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.open(2);
            }
        });
        mYiwancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.open(3);
            }
        });
        // Index 0 is the entry that is not tied to any single order stage among the four.
        mQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.open(0);
            }
        });
    }

    /**
     * Attaches the taps that need no server data; each opens its screen through that activity's
     * static open().
     */
    private void setOnClick() {
        mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDetailActivity.open();
            }
        });
        mShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyShoucangActivity.open();
            }
        });
        mZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDianzanActivity.open();
            }
        });
        mLiulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLiulanActivity.open();
            }
        });
        mShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.open();
            }
        });
    }

    /**
     * Reloads the profile on every resume, so edits made on other screens show up when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Fetches the profile, then writes it both to the views and to UserCache. Nothing is stored
     * when the reply is flagged unsuccessful.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new gerenzhongxin())
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> data) {
                        if (data.isSuccess()) {
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.ic_logo)
                                    .fallback(R.mipmap.ic_logo)
                                    .error(R.mipmap.ic_logo);
                            // Concatenating with "" turns the value into a String, so a null
                            // nickname is shown and cached as the text "null".
                            mName.setText(data.getResult().getNickName() + "");
                            // UserCache is a shared singleton, so other screens read the name,
                            // avatar URL and id stored here. They are overwritten on every
                            // successful load.
                            UserCache.getInstance().setName(data.getResult().getNickName() + "");
                            UserCache.getInstance().setTouxiang(data.getResult().getAvatarUrl());
                            // The avatar is loaded into the circular mImage using the hosting
                            // activity as context.
                            ImageUtil.setIMG(getActivity(), data.getResult().getAvatarUrl(), mImage);
                            UserCache.getInstance().setUid(data.getResult().getId());
                        } else {
                            // An unsuccessful reply shows the server's message and leaves the
                            // previous name, avatar and cache untouched.
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures show the exception message; the views keep their last values.
                        ToastUtils.show(e.getMessage());
                    }

                    // Overridden with an empty body, so this request does no start-time work of
                    // its own.
                    @Override
                    public void onStart(Call call) {
                    }

                });
    }

    /**
     * Hiding and showing a fragment does not call onResume, so the profile is also reloaded
     * whenever it becomes visible again. Becoming hidden triggers nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();

        }
    }

    /**
     * Configures the SmartRefreshLayout purely as a container. Both pull-to-refresh and load-more
     * are switched off here.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        // With header translation off, the content stays still while a header shows. The color
        // call makes the header background blackzt with a white accent.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Neither listener loads data; each only ends the refresh or load-more after a
                // 1000 ms delay.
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
}
