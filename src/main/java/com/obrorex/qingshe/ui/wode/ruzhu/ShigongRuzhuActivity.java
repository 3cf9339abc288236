/*
 * Runs a three-panel onboarding form whose current panel is the StepView index, starting at the
 * "pos" extra that open(int) puts in the intent. The first panel validates name, city, phone and
 * the WeChat id, then posts buzhou1. The second uploads two picture groups one after the other
 * through a raw OkHttp multipart post, then posts buzhou2 with both returned urls. The third
 * validates many fields, uploads four ID images in a fixed chain through EasyHttp, then posts
 * buzhou3 and opens ZhifuActivity. The picker results (request codes 1011 to 1016), the selection
 * lists behind the RecyclerView adapters and the city popup all feed the fields that mNext reads.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.bean.XuanBean;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider1;
import com.obrorex.qingshe.hao.http.api.fabu.upload;
import com.obrorex.qingshe.hao.http.api.ruzhi.fan;
import com.obrorex.qingshe.hao.http.api.ruzhi.gonghan;
import com.obrorex.qingshe.hao.http.api.ruzhi.shigong.buzhou1;
import com.obrorex.qingshe.hao.http.api.ruzhi.shigong.buzhou2;
import com.obrorex.qingshe.hao.http.api.ruzhi.shigong.buzhou3;
import com.obrorex.qingshe.hao.http.api.ruzhi.shigong.shouchi;
import com.obrorex.qingshe.hao.http.api.ruzhi.zheng;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.fuwulist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.shanchanglist;
import com.obrorex.qingshe.hao.http.api.wode.citylist;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.library.adapter.ScrollPickerAdapter;
import com.obrorex.qingshe.hao.library.view.ScrollPickerView;
import com.obrorex.qingshe.hao.listen.HNumberText;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.GifSizeFilter;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.StepView;
import com.obrorex.qingshe.hao.view.ZhengImageView;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.wode.H5Activity;
import com.obrorex.qingshe.ui.wode.PdfActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start it through the static open(int). onCreate reads "pos" from getIntent().getExtras(), so a
 * launch without an extras bundle has nothing to read the step from.
 */
public final class ShigongRuzhuActivity extends BaseActivity {
    /**
     * The current step index decides which panel setXs shows and which branch mNext runs. The
     * success callbacks of buzhou1 and buzhou2 advance it.
     */
    @BindView(R.id.sv)
    StepView stepView;
    @BindView(R.id.mBuzhou1)
    LinearLayout mBuzhou1;
    @BindView(R.id.mBuzhou2)
    LinearLayout mBuzhou2;
    @BindView(R.id.mName)
    EditText mName;
    /**
     * This row and mRenzhiFou act as a yes/no pair. Each tap sets renzhi and lets setRenzhi swap
     * the two check icons (mShi, mFou).
     */
    @BindView(R.id.mRenzhiShi)
    LinearLayout mRenzhiShi;
    @BindView(R.id.mRenzhiFou)
    LinearLayout mRenzhiFou;
    @BindView(R.id.mShi)
    ImageView mShi;
    @BindView(R.id.mFou)
    ImageView mFou;
    /**
     * Shows the city name confirmed in the popup. Step 0 treats empty text or the text "请选择" as
     * not chosen.
     */
    @BindView(R.id.mCity)
    TextView mCity;
    /**
     * The anchor view for the city popup, which is shown centred over it.
     */
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mWxnum)
    EditText mWxnum;
    @BindView(R.id.mLink)
    EditText mLink;
    /**
     * Grid for the first work group (listzuopin1). mRecycler1 below holds the second group
     * (listzuopin2).
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mBuzhou3)
    LinearLayout mBuzhou3;
    @BindView(R.id.mFw)
    LinearLayout mFw;
    @BindView(R.id.mRecyclerFuwuleixing)
    RecyclerView mRecyclerFuwuleixing;
    @BindView(R.id.mShc)
    LinearLayout mShc;
    @BindView(R.id.mRecyclerShanchang)
    RecyclerView mRecyclerShanchang;
    @BindView(R.id.mXueli)
    EditText mXueli;
    @BindView(R.id.mRecyclerNum)
    RecyclerView mRecyclerNum;
    /**
     * The eight price fields each get an HNumberText watcher in onCreate. Their text goes through
     * qudian before it is sent in buzhou3.
     */
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mChaichuMoney)
    EditText mChaichuMoney;
    @BindView(R.id.mWaMoney)
    EditText mWaMoney;
    @BindView(R.id.mMuMoney)
    EditText mMuMoney;
    @BindView(R.id.mYouMoney)
    EditText mYouMoney;
    @BindView(R.id.mShuidianMoney)
    EditText mShuidianMoney;
    @BindView(R.id.mAnzhuangMoney)
    EditText mAnzhuangMoney;
    @BindView(R.id.mJingliMoney)
    EditText mJingliMoney;
    @BindView(R.id.mRecyclerJiedanqudao)
    RecyclerView mRecyclerJiedanqudao;
    @BindView(R.id.mRecyclerWhere)
    RecyclerView mRecyclerWhere;
    /**
     * Holds the year picked in the year-only time picker. Step 2 rejects empty text and the
     * placeholder "请选择入行年份".
     */
    @BindView(R.id.mNianfen)
    TextView mNianfen;
    /**
     * Agreement checkbox. Step 2 refuses to submit while it is unchecked and scrolls mSc to the
     * bottom so the box comes into view.
     */
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    @BindView(R.id.mXieyi)
    TextView mXieyi;
    @BindView(R.id.mSc)
    NestedScrollView mSc;
    /**
     * Tapping this image or the three ID images below opens a one-image picker. The chosen local
     * path is drawn back into the same ImageView.
     */
    @BindView(R.id.mShouchiImage)
    ImageView mShouchiImage;
    @BindView(R.id.mSeeZheng)
    TextView mSeeZheng;
    @BindView(R.id.mZhengImage)
    ImageView mZhengImage;
    @BindView(R.id.mSeeFan)
    TextView mSeeFan;
    @BindView(R.id.mFanImage)
    ImageView mFanImage;
    @BindView(R.id.mSeeGH)
    TextView mSeeGH;
    @BindView(R.id.mGHImage)
    ImageView mGHImage;
    /**
     * Both pull-to-refresh and load-more are turned off in setRefresh, so the layout only wraps
     * the content.
     */
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mSeeShouchi)
    TextView mSeeShouchi;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_shigongruzhu;
    }

    /**
     * Reapplies the dark status-bar mode on every resume, so returning from a picker or preview
     * activity restores it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * The title bar is reset on every start. The left text carries the page title and the right
     * button's listener is an empty body.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("施工方入驻");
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


    /**
     * Certification answer, with yes as the default. buzhou1 receives "1" when it is true and "2"
     * when it is false.
     */
    boolean renzhi = true;//认证了吗
    /**
     * Province entries fetched once by the mCity click. After the first successful fetch the list
     * is reused instead of being requested again.
     */
    List<citylist.Bean> citylist = new ArrayList<>();
    /**
     * Child entries for the province currently shown in the left column. They are rebuilt whenever
     * that column scrolls.
     */
    List<citylist.Bean.ChildrenBean> citylist1 = new ArrayList<>();
    /**
     * Id of the picked area, set from the picker's scroll callbacks and restored on cancel. Step 0
     * requires it to be non-empty.
     */
    String cityid = "";
    String cityname = "";

    /**
     * The set* methods must run before the getData calls at the end, because getData calls
     * notifyDataSetChanged on the adapters they create. The StepView step is set before any click
     * can read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        setRecycle();
        setRecycle2();
        setRecyclefuwu();
        setRecycleshanchang();
        setRecyclexiangmu();
        setRecyclequdao();
        setRecyclelaiyuan();
        // Four step titles. setXs only switches panels for the indices 0, 1 and 2.
        String titles[] = {"基本信息", "施工工地", "公函", "完成"};
        stepView.setTitles(titles);
        // getInt returns 0 when "pos" is absent, so an extras bundle without the key starts on the
        // first panel.
        Bundle bundle = getIntent().getExtras();
        int pos = bundle.getInt("pos");
        stepView.setCurrentStep(pos);
        // Makes the visible panel match the starting step before the user can press mNext.
        setXs(pos);

        mMoney.addTextChangedListener(new HNumberText(mMoney, 2));
        mChaichuMoney.addTextChangedListener(new HNumberText(mChaichuMoney, 2));
        mWaMoney.addTextChangedListener(new HNumberText(mWaMoney, 2));
        mMuMoney.addTextChangedListener(new HNumberText(mMuMoney, 2));
        mYouMoney.addTextChangedListener(new HNumberText(mYouMoney, 2));
        mShuidianMoney.addTextChangedListener(new HNumberText(mShuidianMoney, 2));
        mAnzhuangMoney.addTextChangedListener(new HNumberText(mAnzhuangMoney, 2));
        mJingliMoney.addTextChangedListener(new HNumberText(mJingliMoney, 2));

        mXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("施工入驻协议", "入驻协议");
            }
        });
        // The request codes 1013, 1014, 1015 and 1016 route the results in onActivityResult to
        // bendishouchi, bendizheng, bendifan and bendigonghan. The arguments max 1 and type 1
        // limit each pick to one image, and crop is off.
        mShouchiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele1(1, 1013, 1, false);
            }
        });
        mZhengImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele1(1, 1014, 1, false);
            }
        });
        mFanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele1(1, 1015, 1, false);
            }
        });
        mGHImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele1(1, 1016, 1, false);
            }
        });

        // The service-type list is not loaded at startup. The first tap fetches it, and later taps
        // do nothing once the list has items.
        mFw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listfuwu.size() < 1) {
                    getData(1);
                }
            }
        });
        // The specialty list is already requested in onCreate through getData(2). This tap fetches
        // again only if that list is still empty, for example after an empty reply.
        mShc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listshanchang.size() < 1) {
                    getData(2);
                }
            }
        });

        // The yes row and the no row set renzhi to fixed values rather than toggling, so a
        // repeated tap on the same row changes nothing.
        mRenzhiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renzhi = true;
                setRenzhi();
            }
        });
        mRenzhiFou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renzhi = false;
                setRenzhi();
            }
        });
        // A fresh picker is built on every tap. Its range runs from 1950-01-01 to the moment of
        // the tap, and the current date is preselected.
        mNianfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months count from zero, so 0 here means January.
                startDate.set(1950, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(ShigongRuzhuActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the four-digit year is kept, for example "2015". mNianfen's text is
                        // sent in buzhou3 as the last argument.
                        mNianfen.setText(new SimpleDateFormat("yyyy").format(date));
                    }
                })
                        .setType(new boolean[]{true, false, false, false, false, false})// 只显示年份
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("入行年份")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBgColor(0xfffafafa)//滚轮背景颜色
                        .setDate(selectedDate)//默认选中当前时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("", "月", "日", "时", "分", "秒")//默认单位
                        .isCenterLabel(false) //是否只显示中间的label
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();

            }
        });
        // Fetches the province list on the first tap only and then opens the two-column picker.
        // After that the popup opens at once from the cached list.
        mCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (citylist.size() < 1) {
                    EasyHttp.post(ShigongRuzhuActivity.this)
                            .api(new citylist())
                            .request(new HttpCallback<HttpData<List<citylist.Bean>>>(ShigongRuzhuActivity.this) {

                                @Override
                                public void onSucceed(HttpData<List<citylist.Bean>> data) {
                                    if (data.isSuccess()) {
                                        citylist.clear();
                                        if (data != null) {
                                            if (data.getResult() != null) {
                                                for (int i = 0; i < data.getResult().size(); i++) {
                                                    citylist.add(data.getResult().get(i));
                                                }
                                                citylist1.clear();
                                                if (citylist.size() > 0) {
                                                    // Fills the right column with the first province's
                                                    // children, because the left column opens on that
                                                    // first entry.
                                                    citylist1.addAll(citylist.get(0).getChildren());
                                                    // A province without children gets one child built
                                                    // from its own id and name, so the right column is
                                                    // never empty and can still yield a cityid.
                                                    if (citylist1.size() == 0) {
                                                        citylist1.add(new citylist.Bean.ChildrenBean(citylist.get(0).getId(), citylist.get(0).getName()));
                                                    }
                                                    // Pads short first names with the kongge string on
                                                    // both sides, for example a three-character name
                                                    // gets one kongge on each side. Only index 0 is
                                                    // padded.
                                                    if (citylist1.get(0).getName().length() < 4) {
                                                        citylist1.get(0).setName(getString(R.string.kongge) + citylist1.get(0).getName() + getString(R.string.kongge));
                                                    }
                                                }
                                                // Opens the popup only after the lists are filled. A
                                                // failed request shows a toast and opens nothing.
                                                showCityPicker();

                                            }
                                        }

                                    } else {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(e.getMessage());
                                }

                            });
                } else {
                    // The cached path. The lists keep the state of the last scroll.
                    showCityPicker();
                }
            }
        });
        // One button serves all three panels. The branch depends on the StepView index at the
        // moment of the click, and each branch returns at its first failed check with a toast.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadowed later by the callback's own pos. Each callback reads the step again,
                // after the request has finished.
                int pos = stepView.getCurrentStep();
                if (pos == 0) {
                    if (TextUtils.isEmpty(mName.getText().toString())) {
                        ToastUtils.show("请输入姓名");
                        return;
                    }
                    // cityid is assigned in this class only by the picker's scroll callbacks or by
                    // restoring it on cancel. So a city must come from the popup, not from text
                    // alone.
                    if (TextUtils.isEmpty(mCity.getText().toString()) || mCity.getText().equals("请选择") || TextUtils.isEmpty(cityid)) {
                        ToastUtils.show("请选择城市");
                        return;
                    }
                    if (TextUtils.isEmpty(mPhone.getText().toString())) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    // The number must pass AppUtils.checkTelAndMob, after the emptiness check
                    // above.
                    if (!AppUtils.checkTelAndMob(mPhone.getText().toString())) {
                        ToastUtils.show("请输入正确手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(mWxnum.getText().toString())) {
                        ToastUtils.show("请输入微信号");
                        return;
                    }
                    // On success the panel advances. On a reply that is not a success nothing
                    // visible happens, while a network failure shows the exception message.
                    EasyHttp.post(ShigongRuzhuActivity.this)
                            .api(new buzhou1(mName.getText().toString(), renzhi ? "1" : "2", cityid, mPhone.getText().toString(), mWxnum.getText().toString()))
                            .request(new HttpCallback<HttpData<buzhou1.Bean>>(ShigongRuzhuActivity.this) {

                                @Override
                                public void onSucceed(HttpData<buzhou1.Bean> data) {
                                    if (data.isSuccess()) {
                                        int pos = stepView.getCurrentStep();
                                        // Advances by one and wraps with the modulo of the step
                                        // count. With four titles, 0 goes to 1 and 1 goes to 2;
                                        // only 3 would wrap to 0.
                                        stepView.setCurrentStep((pos + 1) % stepView.getStepNum());
                                        setXs(stepView.getCurrentStep());
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(e.getMessage());
                                }

                            });
                } else if (pos == 1) {
                    if (TextUtils.isEmpty(mLink.getText().toString())) {
                        ToastUtils.show("请添加作品链接");
                        return;
                    }
                    // While a group holds fewer than nine pictures it also holds a trailing
                    // empty-path slot for adding. Six pictures plus that slot make a size of 7 and
                    // pass; five plus the slot make 6 and fail.
                    if (listzuopin1 == null || listzuopin1.size() < 7) {
                        ToastUtils.show("作品一 请选择至少6张作品图片");
                        return;
                    }
                    if (listzuopin2 == null || listzuopin2.size() < 7) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                        return;
                    }
                    // Copies only the entries with a path, so the empty add slot never reaches the
                    // upload.
                    List<PicVidBean> listUpload = new ArrayList<>();
                    listUpload.clear();
                    for (int i = 0; i < listzuopin1.size(); i++) {
                        if (!listzuopin1.get(i).getPath().isEmpty()) {
                            listUpload.add(listzuopin1.get(i));
                        }
                    }
                    // With the size check above this only trips if the list has no real paths at
                    // all.
                    if (listUpload.size() < 1) {
                        ToastUtils.show("作品一 请选择至少6张作品图片");
                        return;
                    }
                    // The File objects point at the local paths that the picker or
                    // getFilePathFromContentUri returned.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < listUpload.size(); i++) {
                        files.add(new File(listUpload.get(i).getPath()));

                    }
                    // Starts the chain for step 1: group one is uploaded, parseJsonWithJsonObject
                    // stores work1 and uploads group two, then parseJsonWithJsonObject2 stores
                    // work2 and posts buzhou2.
                    upLoad2Server(files);
                } else if (pos == 2) {
                    // Step 2 checks run in the on-screen order: year, education, specialties,
                    // prices, project count, channels, source, the four ID images and the
                    // agreement.
                    if (TextUtils.isEmpty(mNianfen.getText().toString()) || mNianfen.getText().equals("请选择入行年份")) {
                        ToastUtils.show("请选择入行年份");
                        return;
                    }
                    if (TextUtils.isEmpty(mXueli.getText().toString())) {
                        ToastUtils.show("请输入学历");
                        return;
                    }
                    // Collects the specialty rows toggled on. Each tap on a row flips its xz flag.
                    List<shanchanglist.Bean> list = new ArrayList<>();
                    for (int i = 0; i < listshanchang.size(); i++) {
                        if (listshanchang.get(i).isXz()) {
                            list.add(listshanchang.get(i));
                        }
                    }
                    if (list.size() < 1) {
                        ToastUtils.show("至少选择一种擅长");
                        return;
                    }
                    // Joins the selected ids with commas and no spaces. Ids 3 then 7 give "3,7",
                    // and a single id 5 gives "5".
                    String scid = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            scid = scid + list.get(i).getId();
                        } else {
                            scid = scid + "," + list.get(i).getId();
                        }
                    }
                    // All eight price fields must be non-empty. Their numeric form is not checked
                    // here beyond what HNumberText enforces while typing.
                    if (TextUtils.isEmpty(mMoney.getText().toString())) {
                        ToastUtils.show("请输入成交价格");
                        return;
                    }
                    if (TextUtils.isEmpty(mChaichuMoney.getText().toString())) {
                        ToastUtils.show("请输入拆除工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mWaMoney.getText().toString())) {
                        ToastUtils.show("请输入瓦工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mMuMoney.getText().toString())) {
                        ToastUtils.show("请输入木工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mYouMoney.getText().toString())) {
                        ToastUtils.show("请输入油工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mShuidianMoney.getText().toString())) {
                        ToastUtils.show("请输入水电工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mAnzhuangMoney.getText().toString())) {
                        ToastUtils.show("请输入安装工造价");
                        return;
                    }
                    if (TextUtils.isEmpty(mJingliMoney.getText().toString())) {
                        ToastUtils.show("请输入项目经理造价");
                        return;
                    }
                    // The project-count list allows one choice, because its click clears every
                    // flag first. The value sent is the position plus one, so "6-10" gives "2" and
                    // "20+" gives "5".
                    List<XuanBean> listnum = new ArrayList<>();
                    String numid = "";
                    for (int i = 0; i < listxiangmu.size(); i++) {
                        if (listxiangmu.get(i).isXz()) {
                            listnum.add(listxiangmu.get(i));
                            numid = "" + (i + 1);
                        }
                    }
                    if (listnum.size() < 1 || TextUtils.isEmpty(numid)) {
                        ToastUtils.show("请选择每年家装项目数量");
                        return;
                    }
                    // The channel list allows several choices. Unlike the specialties it sends the
                    // display names, for example "线上平台,熟客介绍".
                    List<XuanBean> listqd = new ArrayList<>();
                    String qdid = "";
                    for (int i = 0; i < listqudao.size(); i++) {
                        if (listqudao.get(i).isXz()) {
                            listqd.add(listqudao.get(i));
                        }
                    }
                    if (listqd.size() < 1) {
                        ToastUtils.show("至少选择一种主要接单渠道");
                        return;
                    }
                    for (int i = 0; i < listqd.size(); i++) {
                        if (i == 0) {
                            qdid = qdid + listqd.get(i).getName();
                        } else {
                            qdid = qdid + "," + listqd.get(i).getName();
                        }

                    }
                    // The source list is single-choice like the project count. The value is the
                    // position plus one, so the first of its six options gives "1" and the last
                    // gives "6".
                    List<XuanBean> listly = new ArrayList<>();
                    String laiyuanid = "";
                    for (int i = 0; i < listlaiyuan.size(); i++) {
                        if (listlaiyuan.get(i).isXz()) {
                            listly.add(listlaiyuan.get(i));
                            laiyuanid = "" + (i + 1);
                        }
                    }
                    if (listly.size() < 1 || TextUtils.isEmpty(laiyuanid)) {
                        ToastUtils.show("请选择你是从哪获知并下载APP的");
                        return;
                    }

                    // These four fields are local file paths set in onActivityResult. An empty
                    // string means the image was never picked.
                    if (TextUtils.isEmpty(bendishouchi)) {
                        ToastUtils.show("请选择手持身份证照片");
                        return;
                    }
                    if (TextUtils.isEmpty(bendizheng)) {
                        ToastUtils.show("请选择身份证正面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(bendifan)) {
                        ToastUtils.show("请选择身份证反面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(bendigonghan)) {
                        ToastUtils.show("请选择申请公函照片");
                        return;
                    }
                    // The scroll is posted through a Handler, so it runs after the current click
                    // has been handled and the layout can settle. The toast is shown at once.
                    if (!mCheck.isChecked()) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mSc.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                        ToastUtils.show("请阅读并同意《示例家居认证设计师入驻协议》");
                        return;
                    }

                    // 上传全部证件照片后提交
                    showDialog();
                    // In order, the arguments are: year, education, an empty string, specialty
                    // ids, the eight raw prices, project count, channel names, source index, and
                    // the four local image paths.
                    submitApplication(mNianfen.getText().toString(), mXueli.getText().toString(), "", scid, mMoney.getText().toString(), mChaichuMoney.getText().toString(), mWaMoney.getText().toString(), mMuMoney.getText().toString(), mYouMoney.getText().toString(), mShuidianMoney.getText().toString(), mAnzhuangMoney.getText().toString(), mJingliMoney.getText().toString(), numid, qdid, laiyuanid, bendishouchi, bendizheng, bendifan, bendigonghan);
                }
            }
        });

        // Asks the server for an image url and previews it in YulanActivity as a one-item list of
        // type 1 at index 0. A reply that is not a success shows its message.
        mSeeZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShigongRuzhuActivity.this)
                        .api(new zheng())
                        .request(new HttpCallback<HttpData<zheng.Bean>>(ShigongRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<zheng.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    // ImageUtil.setImgUrls turns the returned url into the form
                                    // the preview loads.
                                    String finalUrl = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listUpload = new ArrayList<>();
                                    listUpload.add(new PicVidBean(finalUrl, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) listUpload, "no");

                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });
        mSeeFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShigongRuzhuActivity.this)
                        .api(new fan())
                        .request(new HttpCallback<HttpData<fan.Bean>>(ShigongRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<fan.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String finalUrl = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listUpload = new ArrayList<>();
                                    listUpload.add(new PicVidBean(finalUrl, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) listUpload, "no");

                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });
        mSeeShouchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShigongRuzhuActivity.this)
                        .api(new shouchi())
                        .request(new HttpCallback<HttpData<shouchi.Bean>>(ShigongRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<shouchi.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String finalUrl = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listUpload = new ArrayList<>();
                                    listUpload.add(new PicVidBean(finalUrl, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) listUpload, "no");

                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });
        // Fetches the url of a document, which opens in PdfActivity rather than in the image
        // preview.
        mSeeGH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShigongRuzhuActivity.this)
                        .api(new gonghan())
                        .request(new HttpCallback<HttpData<gonghan.Bean>>(ShigongRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<gonghan.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    // The url comes from getSggh on the reply, not from getUrl as
                                    // in the three image buttons above.
                                    String finalUrl = ImageUtil.setImgUrls(data.getResult().getSggh());
                                    // The copy button has no action until this callback runs.
                                    // After it, a tap copies the most recently fetched url through
                                    // BaseActivity.c2c.
                                    mCopyLink.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            BaseActivity.c2c(ShigongRuzhuActivity.this, "" + finalUrl);
                                            ToastUtils.show("已复制到剪切版");
                                        }
                                    });
                                    // Opens the document with the title "公函". The copy listener
                                    // above stays in place after this activity is paused.
                                    PdfActivity.open(finalUrl, "公函");
                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });
        // Seeds both work grids with one add slot, requests the specialty list, and fills the
        // three fixed option lists. The service-type list (type 1) is left to its row's tap.
        getData(0);
        getData(2);
        getData(3);
        getData(4);
        getData(5);
    }

    /**
     * Bound like the views at the top. Its click is set only inside the mSeeGH success callback.
     */
    @BindView(R.id.mCopyLink)
    TextView mCopyLink;

    /**
     * Uploads the four ID images strictly in order: held card, front, back, then the letter. Each
     * step starts only after the previous one succeeds, and each stores its server url in the
     * matching wngluo field. After the fourth url the form is posted as buzhou3. The arguments
     * trim1 to trim8 are the raw prices, passed through qudian, and stringBuilder1 is the source
     * index.
     */
    private void submitApplication(String mNianfen, String trim, String s, String scid, String trim1, String trim2, String trim3, String trim4, String trim5, String trim6, String trim7, String trim8, String numid, String qdid, String stringBuilder1, final String bendishouchi, final String bendizheng, final String bendifan, final String bendigonghan) {
        // Each upload is a separate EasyHttp request for one file, so at most one upload of this
        // chain is in flight at any time.
        EasyHttp.post(ShigongRuzhuActivity.this)
                .api(new upload(new File(bendishouchi)))
                .request(new HttpCallback<HttpData<upload.Bean>>(ShigongRuzhuActivity.this) {
                    // The empty onStart and onEnd overrides do not call super, so the base
                    // callback's start and end handling is skipped for each link. The dialog from
                    // showDialog covers the whole chain instead.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    // Every link has the same shape: on success it stores the url and starts the
                    // next link, and on a reply that is not a success it hides the dialog and
                    // shows the server message.
                    @Override
                    public void onSucceed(HttpData<upload.Bean> data) {
                        if (data.isSuccess()) {
                            // The url is kept in a field rather than a local, because the
                            // innermost callback reads all four to build buzhou3.
                            wngluoshouchi = data.getResult().getUrl();
                            EasyHttp.post(ShigongRuzhuActivity.this)
                                    .api(new upload(new File(bendizheng)))
                                    .request(new HttpCallback<HttpData<upload.Bean>>(ShigongRuzhuActivity.this) {
                                        @Override
                                        public void onStart(Call call) {

                                        }

                                        @Override
                                        public void onEnd(Call call) {

                                        }

                                        @Override
                                        public void onSucceed(HttpData<upload.Bean> data) {
                                            if (data.isSuccess()) {
                                                wngluozheng = data.getResult().getUrl();
                                                EasyHttp.post(ShigongRuzhuActivity.this)
                                                        .api(new upload(new File(bendifan)))
                                                        .request(new HttpCallback<HttpData<upload.Bean>>(ShigongRuzhuActivity.this) {
                                                            @Override
                                                            public void onStart(Call call) {

                                                            }

                                                            @Override
                                                            public void onEnd(Call call) {

                                                            }

                                                            @Override
                                                            public void onSucceed(HttpData<upload.Bean> data) {
                                                                if (data.isSuccess()) {
                                                                    wngluofan = data.getResult().getUrl();
                                                                    EasyHttp.post(ShigongRuzhuActivity.this)
                                                                            .api(new upload(new File(bendigonghan)))
                                                                            .request(new HttpCallback<HttpData<upload.Bean>>(ShigongRuzhuActivity.this) {
                                                                                @Override
                                                                                public void onStart(Call call) {

                                                                                }

                                                                                @Override
                                                                                public void onEnd(Call call) {

                                                                                }

                                                                                @Override
                                                                                public void onSucceed(HttpData<upload.Bean> data) {
                                                                                    if (data.isSuccess()) {
                                                                                        wngluogonghan = data.getResult().getUrl();

                                                                                        // buzhou3 gets education first and the year last.
                                                                                        // The fields shadowed by the parameters hold the
                                                                                        // same values, since they were passed in from them.
                                                                                        EasyHttp.post(ShigongRuzhuActivity.this)
                                                                                                .api(new buzhou3(trim, s, scid, qudian(trim1), qudian(trim2), qudian(trim3),
                                                                                                        qudian(trim4), qudian(trim5), qudian(trim6), qudian(trim7), qudian(trim8), numid,
                                                                                                        qdid, stringBuilder1, wngluoshouchi, wngluozheng, wngluofan, wngluogonghan, mNianfen))
                                                                                                .request(new HttpCallback<HttpData<buzhou3.Bean>>(ShigongRuzhuActivity.this) {

                                                                                                    @Override
                                                                                                    public void onSucceed(HttpData<buzhou3.Bean> data) {
                                                                                                        // On success the form activity finishes before the
                                                                                                        // payment screen opens with type 2 and the returned
                                                                                                        // other_id. Back navigation then skips this form.
                                                                                                        if (data.isSuccess()) {
                                                                                                            String other_id = data.getResult().getOther_id();
                                                                                                            finish();
                                                                                                            ZhifuActivity.open(2, other_id);
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onFail(Exception e) {
                                                                                                        ToastUtils.show(e.getMessage());
                                                                                                    }

                                                                                                });

                                                                                    } else {
                                                                                        // Any link that gets a reply which is not a success
                                                                                        // stops the chain here. The urls already uploaded
                                                                                        // stay in their wngluo fields until the next attempt
                                                                                        // overwrites them.
                                                                                        hideDialog();
                                                                                        ToastUtils.show(data.getMsg());
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFail(Exception e) {
                                                                                    // The base onFail runs first, then the dialog is
                                                                                    // hidden. Unlike a reply that is not a success, no
                                                                                    // server message is shown here.
                                                                                    super.onFail(e);
                                                                                    hideDialog();
                                                                                }
                                                                            });
                                                                } else {
                                                                    hideDialog();
                                                                    ToastUtils.show(data.getMsg());
                                                                }
                                                            }

                                                            @Override
                                                            public void onFail(Exception e) {
                                                                super.onFail(e);
                                                                hideDialog();
                                                            }
                                                        });
                                            } else {
                                                hideDialog();
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            super.onFail(e);
                                            hideDialog();
                                        }
                                    });
                        } else {
                            hideDialog();
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });

    }

    /**
     * Removes one trailing decimal point from a price before it is sent. "12." gives "12", "12.5"
     * stays the same, "12.." gives "12." and an empty or null input gives "".
     */
    String qudian(String m) {
        String result = "";
        if (TextUtils.isEmpty(m)) {
            return result;
        } else {
            result = result + m;
            // Checks only the last character, so a point inside the number is kept.
            if (result.endsWith(".")) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
    }

    /**
     * Posts every file of group one in a single multipart form request outside EasyHttp. Its reply
     * goes to parseJsonWithJsonObject, which starts group two.
     */
    private void upLoad2Server(List<File> files) {
        showDialog();

        // FORM type makes the body multipart/form-data, which the file parts below need.
        MultipartBody.Builder builder = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {//添加后台接受的名字对应上就行

            if (files != null) {
                builder.addFormDataPart("file[" + i + "]", files.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), files.get(i)));
            }
        }
        // The upload path is appended to the host of the EasyHttp server configuration, so the
        // host must end with a slash for the joined url to be valid.
        String url = EasyConfig.getInstance().getServer().getHost() + "api/api/uploads";//注意后台接口路径
        RequestBody requestBody = builder.build();
        // A plain OkHttp request without the EasyHttp interceptors, so only what is added here is
        // sent.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // A separate OkHttpClient is built for this request, with its connect, read and write
        // timeouts given in milliseconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread. For that reason both callbacks
        // hop to the UI thread before touching the dialog or showing toasts.
        client.newCall(request).enqueue(new Callback() {//提交信息
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the dialog closes and the exception message is shown. The
                // step stays on panel 1, so pressing mNext again restarts from group one.
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //返回的信息
                String body = response.body().string();
                // The dialog is hidden before parsing. If parsing starts the group-two upload,
                // upLoad2Server2 shows it again.
                runOnUiThread(() -> {
                    hideDialog();
                    parseJsonWithJsonObject(body);
                });
            }
        });
    }

    /**
     * Server urls of the two uploaded work groups. Both are sent in buzhou2 together with mLink's
     * text.
     */
    String work1 = "";
    String work2 = "";

    /**
     * The same request as upLoad2Server, built from group two's files. Its reply goes to
     * parseJsonWithJsonObject2, which finishes step 1.
     */
    private void upLoad2Server2(List<File> files) {
        showDialog();

        MultipartBody.Builder builder = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {//添加后台接受的名字对应上就行

            if (files != null) {
                builder.addFormDataPart("file[" + i + "]", files.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), files.get(i)));
            }
        }
        String url = EasyConfig.getInstance().getServer().getHost() + "api/api/uploads";//注意后台接口路径
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {//提交信息
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //返回的信息
                String body = response.body().string();
                runOnUiThread(() -> {
                    hideDialog();
                    // Runs on the UI thread, so the EasyHttp post inside the parser is started
                    // from there.
                    parseJsonWithJsonObject2(body);
                });
            }
        });
    }

    /**
     * Reads the reply to the work-one upload, its body read once into a string on OkHttp's
     * thread. The code is compared as the string "200". On success the
     * returned url is kept in work1 before the work-two upload starts, because buzhou2 needs both
     * work1 and work2. Missing keys raise JSONException, which shows the generic failure toast.
     */
    private void parseJsonWithJsonObject(String responseData) {
        EasyLog.print(responseData);
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                // getString turns an object value into its JSON text, which the next line parses
                // back into a JSONObject to read url.
                String result = jsonObject.getString("result");
                JSONObject object = new JSONObject(result);
                String url = object.getString("url");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    // Group two is rebuilt here, after group one has succeeded, from the current
                    // state of listzuopin2. Edits made to it during the first upload are therefore
                    // included.
                    work1 = url;
                    List<File> files = new ArrayList<>();

                    List<PicVidBean> listUpload = new ArrayList<>();
                    listUpload.clear();
                    // Filters out the empty add slot, as the step 1 branch does for group one.
                    for (int i = 0; i < listzuopin2.size(); i++) {
                        if (!listzuopin2.get(i).getPath().isEmpty()) {
                            listUpload.add(listzuopin2.get(i));
                        }
                    }
                    if (listUpload.size() < 1) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                        return;
                    }
                    for (int i = 0; i < listUpload.size(); i++) {
                        files.add(new File(listUpload.get(i).getPath()));
                    }
                    // Chains the second upload. If it fails, work1 keeps group one's url, but a
                    // fresh press of mNext uploads group one again anyway.
                    upLoad2Server2(files);
                }
            } else {
                ToastUtils.show(msg + "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据请求失败");
        }
    }

    /**
     * Reads the group-two reply with the same code, msg and result.url layout as the group-one
     * parser. It then posts buzhou2.
     */
    private void parseJsonWithJsonObject2(String responseData) {
        EasyLog.print(responseData);
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject object = new JSONObject(result);
                String url = object.getString("url");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    // Set before buzhou2 is posted, because that request reads work1 and work2 at
                    // construction time.
                    work2 = url;

                    // mLink's text is read again at this point, so a link edited during the
                    // uploads is the one sent.
                    EasyHttp.post(ShigongRuzhuActivity.this)
                            .api(new buzhou2(mLink.getText().toString(), work1, work2))
                            .request(new HttpCallback<HttpData<buzhou2.Bean>>(ShigongRuzhuActivity.this) {

                                @Override
                                public void onSucceed(HttpData<buzhou2.Bean> data) {
                                    if (data.isSuccess()) {
                                        int pos = stepView.getCurrentStep();
                                        // Moves from panel 1 to panel 2 the same way the buzhou1
                                        // callback moves from 0 to 1.
                                        stepView.setCurrentStep((pos + 1) % stepView.getStepNum());
                                        setXs(stepView.getCurrentStep());
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(e.getMessage());
                                }

                            });
                }
            } else {
                ToastUtils.show(msg + "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据请求失败");
        }
    }

    /**
     * Created in setRecycle and setRecycle2. getData(0) and onActivityResult call
     * notifyDataSetChanged on them, so they must exist before those run.
     */
    private CommonRecyclerAdapter recyclerAdapterzuopin1;
    private CommonRecyclerAdapter recyclerAdapterzuopin2;

    /**
     * Work-group lists. An entry with an empty path and type 0 is the add slot, which is kept last
     * while the list holds fewer than nine entries.
     */
    List<PicVidBean> listzuopin1 = new ArrayList<>();
    List<PicVidBean> listzuopin2 = new ArrayList<>();
    /**
     * Upper limit of pictures per group. It is used to size the picker's selection count.
     */
    int maxnum1 = 9;
    int maxnum2 = 9;

    /**
     * Builds the grid for group one. Each cell shows either the add icon or a picture; tapping the
     * add icon opens the picker, tapping a picture opens the preview, and the delete button
     * removes the entry.
     */
    private void setRecycle() {
        recyclerAdapterzuopin1 = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listzuopin1, R.layout.item_picvid) {
            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);
                // An empty path marks the add slot: it shows the upload icon and hides the delete
                // button, so the slot itself cannot be removed.
                if (TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                    Glide.with(ShigongRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                } else {
                    ImageUtil.setBDIMG(ShigongRuzhuActivity.this, listzuopin1.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                }
                // Type 2 is the value that captured videos get in onActivityResult. It shows the
                // mBf overlay.
                if (listzuopin1.get(position).getType() == 2) {
                    mBf.setVisibility(View.VISIBLE);
                } else {
                    mBf.setVisibility(View.GONE);
                }
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                            // Lets the picker fill the free slots. With four pictures plus the add
                            // slot the size is 5, so 9 - 5 + 1 = 5 more can be chosen.
                            sele1(mediaType == 1 ? maxnum1 - listzuopin1.size() + 1 : 1, 1011, mediaType == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> listUpload = new ArrayList<>();
                            for (int i = 0; i < listzuopin1.size(); i++) {
                                // Resets bd on every entry before the list is handed to the
                                // preview.
                                listzuopin1.get(i).setBd(0);
                            }
                            if (listzuopin1.size() > 0) {
                                for (int i = 0; i < listzuopin1.size(); i++) {
                                    listUpload.add(listzuopin1.get(i));
                                }
                                // The preview receives the pictures without the trailing add slot.
                                // The tapped position still matches, because the slot is always
                                // last.
                                if (listUpload.get(listUpload.size() - 1).getPath().isEmpty()) {
                                    listUpload.remove(listUpload.size() - 1);
                                }
                            }
                            // Opens the preview at the tapped cell. The position passed is the
                            // adapter position of that cell.
                            YulanActivity.open(1, position, "", (Serializable) listUpload, "no");
                        }
                    }

                });

                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the cell was bound, which is valid
                        // because every change to the list is followed by notifyDataSetChanged.
                        listzuopin1.remove(position);
                        // Restores the single trailing add slot. With nine pictures and no slot,
                        // deleting one leaves eight with a path at the end, so a slot is added. If
                        // a slot is already last nothing is added.
                        if (listzuopin1.size() > 0) {
                            if (listzuopin1.get(listzuopin1.size() - 1).getPath().isEmpty()) {

                            } else {
                                listzuopin1.add(new PicVidBean("", 0));
                            }
                        } else {
                            listzuopin1.add(new PicVidBean("", 0));
                        }

                        notifyDataSetChanged();

                    }
                });


            }
        };
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(recyclerAdapterzuopin1);
    }

    private CommonRecyclerAdapter recyclerAdapterfuwu;

    /**
     * Filled by the service-type request. Each item's xz flag records whether the row is checked.
     */
    List<fuwulist.Bean> listfuwu = new ArrayList<>();

    /**
     * Linear list of service types with multi-select. The label comes from getService, not
     * getName.
     */
    private void setRecyclefuwu() {
        recyclerAdapterfuwu = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listfuwu, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);
                if (listfuwu.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mName.setText("" + listfuwu.get(position).getService());
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips only the tapped row. notifyDataSetChanged then redraws the check
                        // icons.
                        listfuwu.get(position).setXz(!listfuwu.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });

            }
        };
        mRecyclerFuwuleixing.setLayoutManager(new LinearLayoutManager(ShigongRuzhuActivity.this));
        mRecyclerFuwuleixing.setAdapter(recyclerAdapterfuwu);
    }

    private CommonRecyclerAdapter recyclerAdaptershanchang;

    /**
     * Filled by the specialty request. Step 2 sends the ids of the rows whose xz flag is set.
     */
    List<shanchanglist.Bean> listshanchang = new ArrayList<>();

    /**
     * Three-column grid of specialties with multi-select. Same toggle as the service list.
     */
    private void setRecycleshanchang() {
        recyclerAdaptershanchang = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listshanchang, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);

                mName.setText("" + listshanchang.get(position).getName());
                if (listshanchang.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listshanchang.get(position).setXz(!listshanchang.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });

            }
        };
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerShanchang.setLayoutManager(linearLayoutManager);
        mRecyclerShanchang.setAdapter(recyclerAdaptershanchang);
    }

    /**
     * Passed as the argument of the shanchanglist request. It is not changed in this class.
     */
    String shanchangtype = "2";

    private CommonRecyclerAdapter recyclerAdapterxiangmu;

    /**
     * Fixed options for yearly project count, filled by getData(3).
     */
    List<XuanBean> listxiangmu = new ArrayList<>();

    /**
     * Two-column single-choice list. A tap clears every flag and then sets the tapped one, so at
     * most one row is selected.
     */
    private void setRecyclexiangmu() {
        recyclerAdapterxiangmu = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listxiangmu, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);

                mName.setText("" + listxiangmu.get(position).getName());
                if (listxiangmu.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting one is what lets step 2 take the last
                        // match as the only choice.
                        for (int i = 0; i < listxiangmu.size(); i++) {
                            listxiangmu.get(i).setXz(false);
                        }
                        listxiangmu.get(position).setXz(true);
                        notifyDataSetChanged();
                    }
                });

            }
        };
        // Two columns. The five range labels fill three rows.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerNum.setLayoutManager(linearLayoutManager);
        mRecyclerNum.setAdapter(recyclerAdapterxiangmu);
    }

    private CommonRecyclerAdapter recyclerAdapterqudao;

    /**
     * Fixed channel options, filled by getData(4).
     */
    List<XuanBean> listqudao = new ArrayList<>();

    /**
     * Two-column list with multi-select. Step 2 joins the selected names.
     */
    private void setRecyclequdao() {
        recyclerAdapterqudao = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listqudao, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);

                mName.setText("" + listqudao.get(position).getName());
                if (listqudao.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plain toggle, so any number of channels can be on at once, including
                        // none. Step 2 rejects none.
                        listqudao.get(position).setXz(!listqudao.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });

            }
        };
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerJiedanqudao.setLayoutManager(linearLayoutManager);
        mRecyclerJiedanqudao.setAdapter(recyclerAdapterqudao);
    }

    private CommonRecyclerAdapter recyclerAdapterlaiyuan;

    /**
     * Fixed source options, filled by getData(5). The first two include the app name from
     * resources.
     */
    List<XuanBean> listlaiyuan = new ArrayList<>();

    /**
     * Single-choice list laid out vertically, with the same clear-then-set click as the
     * project-count list.
     */
    private void setRecyclelaiyuan() {
        recyclerAdapterlaiyuan = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listlaiyuan, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);

                mName.setText("" + listlaiyuan.get(position).getName());
                if (listlaiyuan.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same single-choice rule as the project-count list. Step 2 sends the
                        // selected position plus one.
                        for (int i = 0; i < listlaiyuan.size(); i++) {
                            listlaiyuan.get(i).setXz(false);
                        }
                        listlaiyuan.get(position).setXz(true);
                        notifyDataSetChanged();
                    }
                });

            }
        };

        // A plain vertical list, one option per row.
        mRecyclerWhere.setLayoutManager(new LinearLayoutManager(ShigongRuzhuActivity.this));
        mRecyclerWhere.setAdapter(recyclerAdapterlaiyuan);
    }

    /**
     * Mirror of setRecycle for group two. It uses listzuopin2, maxnum2, request code 1012 and
     * mRecycler1.
     */
    private void setRecycle2() {
        recyclerAdapterzuopin2 = new CommonRecyclerAdapter(ShigongRuzhuActivity.this, listzuopin2, R.layout.item_picvid) {
            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);
                if (TextUtils.isEmpty(listzuopin2.get(position).getPath())) {
                    Glide.with(ShigongRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                } else {
                    ImageUtil.setBDIMG(ShigongRuzhuActivity.this, listzuopin2.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                }
                if (listzuopin2.get(position).getType() == 2) {
                    mBf.setVisibility(View.VISIBLE);
                } else {
                    mBf.setVisibility(View.GONE);
                }

                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listzuopin2.get(position).getPath())) {
                            // The same selection arithmetic as group one, using maxnum2. The
                            // results return under request code 1012.
                            sele1(mediaType == 1 ? maxnum2 - listzuopin2.size() + 1 : 1, 1012, mediaType == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> listUpload = new ArrayList<>();
                            for (int i = 0; i < listzuopin2.size(); i++) {
                                listzuopin2.get(i).setBd(0);
                            }
                            if (listzuopin2.size() > 0) {
                                for (int i = 0; i < listzuopin2.size(); i++) {
                                    listUpload.add(listzuopin2.get(i));
                                }
                                if (listUpload.get(listUpload.size() - 1).getPath().isEmpty()) {
                                    listUpload.remove(listUpload.size() - 1);
                                }
                            }
                            YulanActivity.open(1, position, "", (Serializable) listUpload, "no");
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listzuopin2.remove(position);
                        if (listzuopin2.size() > 0) {
                            if (listzuopin2.get(listzuopin2.size() - 1).getPath().isEmpty()) {

                            } else {
                                listzuopin2.add(new PicVidBean("", 0));
                            }
                        } else {
                            listzuopin2.add(new PicVidBean("", 0));
                        }
                        notifyDataSetChanged();
                    }
                });


            }
        };
        // Same three-column staggered grid as group one.
        StaggeredGridLayoutManager linearLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler1.setLayoutManager(linearLayoutManager1);
        mRecycler1.setAdapter(recyclerAdapterzuopin2);

    }

    /**
     * Picker variant that uses the ofImageQs and ofVideoQs mime sets and a GifSizeFilter. Type 0
     * allows all media, 1 images and any other value video, with matching capture modes.
     */
    private void sele(int max, int requestCode, int type, boolean isCrop) {
        Matisse.from(this)
                .choose(type == 0 ? MimeType.ofAll() : (type == 1 ? MimeType.ofImageQs() : MimeType.ofVideoQs()))
                .capture(true, type == 0 ? CaptureMode.All : (type == 1 ? CaptureMode.Image : CaptureMode.Video))
                .maxSelectable(max)
                .theme(R.style.Matisse_Dracula)
                .isCrop(isCrop)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(false)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })

                .forResult(requestCode);
    }

    /**
     * Picker used by every tap in this class. Type 0 allows all media, 1 images and any other
     * value video; capture is enabled in the matching mode. The choice returns to onActivityResult
     * under requestCode.
     */
    private void sele1(int max, int requestCode, int type, boolean isCrop) {
        Matisse.from(this)
                .choose(type == 0 ? MimeType.ofAll() : (type == 1 ? MimeType.ofImage() : MimeType.ofVideo()))
                .capture(true, type == 0 ? CaptureMode.All : (type == 1 ? CaptureMode.Image : CaptureMode.Video))
                .maxSelectable(max)
                .theme(R.style.Matisse_Dracula)
                .isCrop(isCrop)
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(false)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })

                .forResult(requestCode);
    }

    /**
     * Local paths of the four ID images, set in onActivityResult. They stay empty until picked,
     * and step 2 requires all four.
     */
    String bendishouchi = "";
    String bendizheng = "";
    String bendifan = "";
    String bendigonghan = "";

    /**
     * Server urls of the four ID images, filled link by link in submitApplication and read when
     * buzhou3 is built.
     */
    String wngluoshouchi = "";
    String wngluozheng = "";
    String wngluofan = "";
    String wngluogonghan = "";

    /**
     * Media type used for picks and new entries. Nothing in this class reassigns it, so the grids
     * pick images and re-add the add slot.
     */
    int mediaType = 1;

    /**
     * Routes picker results by request code. Codes 1011 and 1012 append to a work group. Codes
     * 1013 to 1016 set one ID image path each and draw it. Each case takes the first non-null
     * result in this order: crop path, selected uris, captured image, captured video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1011:
                // A cancelled picker returns no Intent, so the list and the add slot stay
                // unchanged.
                if (data == null) return;
                String mImagePath = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath = Matisse.obtainCaptureVideoResult(data);


                // A crop result yields one picture, which replaces the add slot. The slot comes
                // back while there are fewer than nine entries.
                if (mImagePath != null) {
                    File file = new File(mImagePath);
                    // Removes the last entry, which is the add slot when the picker was opened
                    // from it.
                    listzuopin1.remove(listzuopin1.size() - 1);
                    listzuopin1.add(new PicVidBean(file.getPath(), mediaType));
                    if (listzuopin1.size() < 9 && mediaType == 1) {
                        listzuopin1.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (mSelectedUris != null) {
                    // Each selected uri is resolved to a file path. Two pictures plus the slot
                    // (3), after picking three: 3 - 1 + 3 = 5, which is below 9, so the slot is
                    // re-added, giving 6.
                    listzuopin1.remove(listzuopin1.size() - 1);
                    for (int i = 0; i < mSelectedUris.size(); i++) {
                        listzuopin1.add(new PicVidBean(getFilePathFromContentUri(mSelectedUris.get(i), getContentResolver()), mediaType));
                    }
                    // At exactly nine entries no slot is added, which removes the add cell from
                    // the grid.
                    if (listzuopin1.size() < 9 && mediaType == 1) {
                        listzuopin1.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (mCaptureImagePath != null) {
                    File file = new File(mCaptureImagePath);
                    listzuopin1.remove(listzuopin1.size() - 1);
                    listzuopin1.add(new PicVidBean(file.getPath(), mediaType));
                    if (listzuopin1.size() < 9 && mediaType == 1) {
                        listzuopin1.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (mCaptureVideoPath != null) {
                    File file = new File(mCaptureVideoPath);
                    Log.e("TTTTTT67", mCaptureVideoPath);
                    Log.e("TTTTTT67", "" + file.getPath());
                    listzuopin1.remove(listzuopin1.size() - 1);
                    // Captured video is stored with type 2 whatever mediaType is, so its cell
                    // shows the mBf overlay.
                    listzuopin1.add(new PicVidBean(file.getPath(), 2));
                    if (listzuopin1.size() < 9 && mediaType == 1) {
                        listzuopin1.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                }
                break;
            // Same handling as 1011, applied to listzuopin2 and its adapter.
            case 1012:
                if (data == null) return;
                String mImagePath1 = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris1 = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath1 = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath1 = Matisse.obtainCaptureVideoResult(data);


                if (mImagePath1 != null) {
                    File file = new File(mImagePath1);
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), mediaType));
                    if (listzuopin2.size() < 9 && mediaType == 1) {
                        listzuopin2.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (mSelectedUris1 != null) {
                    listzuopin2.remove(listzuopin2.size() - 1);
                    for (int i = 0; i < mSelectedUris1.size(); i++) {
                        listzuopin2.add(new PicVidBean(getFilePathFromContentUri(mSelectedUris1.get(i), getContentResolver()), mediaType));
                    }
                    if (listzuopin2.size() < 9 && mediaType == 1) {
                        listzuopin2.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (mCaptureImagePath1 != null) {
                    File file = new File(mCaptureImagePath1);
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), mediaType));
                    if (listzuopin2.size() < 9 && mediaType == 1) {
                        listzuopin2.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (mCaptureVideoPath1 != null) {
                    File file = new File(mCaptureVideoPath1);
                    Log.e("TTTTTT67", mCaptureVideoPath1);
                    Log.e("TTTTTT67", "" + file.getPath());
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), 2));
                    if (listzuopin2.size() < 9 && mediaType == 1) {
                        listzuopin2.add(new PicVidBean("", 0));
                    }
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                }


                break;
            // Single ID image for the held card. Codes 1014, 1015 and 1016 below repeat this for
            // bendizheng, bendifan and bendigonghan.
            case 1013:
                if (data == null) return;
                String mImagePath2 = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris2 = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath2 = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath2 = Matisse.obtainCaptureVideoResult(data);


                if (mImagePath2 != null) {
                    File file = new File(mImagePath2);
                    bendishouchi = file.getPath();
                } else if (mSelectedUris2 != null) {

                    // Only the first uri is used, matching the selection limit of 1 given by the
                    // tap that opened the picker.
                    bendishouchi = getFilePathFromContentUri(mSelectedUris2.get(0), getContentResolver());
                } else if (mCaptureImagePath2 != null) {
                    File file = new File(mCaptureImagePath2);
                    bendishouchi = file.getPath();
                } else if (mCaptureVideoPath2 != null) {
                    File file = new File(mCaptureVideoPath2);
                    Log.e("TTTTTT67", mCaptureVideoPath2);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendishouchi = file.getPath();
                }
                // Glide draws from the local path, so the ImageView shows the picked file before
                // it has been uploaded.
                Glide.with(ShigongRuzhuActivity.this).load(bendishouchi).into(mShouchiImage);


                break;
            case 1014:
                if (data == null) return;
                String mImagePath3 = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris3 = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath3 = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath3 = Matisse.obtainCaptureVideoResult(data);


                if (mImagePath3 != null) {
                    File file = new File(mImagePath3);
                    bendizheng = file.getPath();
                } else if (mSelectedUris3 != null) {

                    bendizheng = getFilePathFromContentUri(mSelectedUris3.get(0), getContentResolver());
                } else if (mCaptureImagePath3 != null) {
                    File file = new File(mCaptureImagePath3);
                    bendizheng = file.getPath();
                } else if (mCaptureVideoPath3 != null) {
                    File file = new File(mCaptureVideoPath3);
                    Log.e("TTTTTT67", mCaptureVideoPath3);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendizheng = file.getPath();
                }
                Glide.with(ShigongRuzhuActivity.this).load(bendizheng).into(mZhengImage);


                break;


            case 1015:
                if (data == null) return;
                String mImagePath4 = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris4 = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath4 = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath4 = Matisse.obtainCaptureVideoResult(data);


                if (mImagePath4 != null) {
                    File file = new File(mImagePath4);
                    bendifan = file.getPath();
                } else if (mSelectedUris4 != null) {

                    bendifan = getFilePathFromContentUri(mSelectedUris4.get(0), getContentResolver());
                } else if (mCaptureImagePath4 != null) {
                    File file = new File(mCaptureImagePath4);
                    bendifan = file.getPath();
                } else if (mCaptureVideoPath4 != null) {
                    File file = new File(mCaptureVideoPath4);
                    Log.e("TTTTTT67", mCaptureVideoPath4);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendifan = file.getPath();
                }
                Glide.with(ShigongRuzhuActivity.this).load(bendifan).into(mFanImage);


                break;

            case 1016:
                if (data == null) return;
                String mImagePath5 = Matisse.obtainCropResult(data);
                List<Uri> mSelectedUris5 = Matisse.obtainSelectUriResult(data);
                String mCaptureImagePath5 = Matisse.obtainCaptureImageResult(data);
                String mCaptureVideoPath5 = Matisse.obtainCaptureVideoResult(data);


                if (mImagePath5 != null) {
                    File file = new File(mImagePath5);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendigonghan = file.getPath();
                } else if (mSelectedUris5 != null) {

                    bendigonghan = getFilePathFromContentUri(mSelectedUris5.get(0), getContentResolver());
                    Log.e("TTTTTT67", "" + bendigonghan);
                } else if (mCaptureImagePath5 != null) {
                    File file = new File(mCaptureImagePath5);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendigonghan = file.getPath();
                } else if (mCaptureVideoPath5 != null) {
                    File file = new File(mCaptureVideoPath5);
                    Log.e("TTTTTT67", mCaptureVideoPath5);
                    Log.e("TTTTTT67", "" + file.getPath());
                    bendigonghan = file.getPath();
                }
                Glide.with(ShigongRuzhuActivity.this).load(bendigonghan).into(mGHImage);


                break;
        }
    }


    /**
     * The popup last built by showCityPicker. Its cancel and confirm buttons dismiss it through
     * this field.
     */
    CustomPopWindow mCustomPopWindow;


    /**
     * Resolves a content uri to a file path by reading the MediaStore DATA column of the first
     * row.
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        // The query asks for the DATA column only, with no selection or sort order.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        // The column index is looked up by name on the returned cursor, and the cursor is closed
        // right after the read.
        String filepath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        cursor.close();

        return filepath;
    }

    /**
     * The province adapter and the city adapter. Both are rebuilt on every popup and on every
     * province scroll.
     */
    ScrollPickerAdapter mScrollPickerAdapter;
    ScrollPickerAdapter mScrollPickerAdapter1;

    /**
     * Builds the left column from citylist with five visible rows. When a province settles in the
     * selection, it becomes the current choice and the right column is rebuilt from its children.
     */
    private void initView(ScrollPickerView scrollPickerView, final ScrollPickerView scrollPickerView1) {
        mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<citylist.Bean>(ShigongRuzhuActivity.this)
                .setDataList(citylist)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // The item view's tag carries the bean, so a view without a tag leaves the
                        // selection unchanged.
                        citylist.Bean tag = (citylist.Bean) view.getTag();
                        if (tag != null) {
                            cityid = "" + tag.getId();
                            cityname = "" + tag.getName();
                            // The province's id and name are taken first, so the pick is valid
                            // even before the right column scrolls. A child then overrides them.
                            citylist1.clear();
                            citylist1.addAll(tag.getChildren());
                            // The same rule as in the fetch callback: a province without children
                            // gets one child copied from itself.
                            if (citylist1.size() == 0) {
                                citylist1.add(new citylist.Bean.ChildrenBean(tag.getId(), tag.getName()));
                            }
                            if (citylist1.get(0).getName().length() < 4) {
                                citylist1.get(0).setName(citylist1.get(0).getName());
                            }
                            // The right column gets a new adapter over the refilled citylist1.
                            initView1(scrollPickerView1);
                        }

                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {
                    }
                })
                .build();
        scrollPickerView.setAdapter(mScrollPickerAdapter);

    }

    /**
     * Builds the right column from citylist1. Scrolling there sets cityid to the child's id, and
     * the child's name if it has one.
     */
    private void initView1(ScrollPickerView scrollPickerView) {
        mScrollPickerAdapter1 = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<citylist.Bean.ChildrenBean>(ShigongRuzhuActivity.this)
                .setDataList(citylist1)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider1())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        citylist.Bean.ChildrenBean tag = (citylist.Bean.ChildrenBean) view.getTag();
                        if (tag != null) {
                            // The id is always taken from the child. If the child's name is empty,
                            // cityname keeps the province name set by the left column.
                            cityid = "" + tag.getId();

                            // An empty child name keeps the previous cityname rather than clearing
                            // it.
                            if (!TextUtils.isEmpty(tag.getName())) {
                                cityname = "" + tag.getName();
                            }


                        }

                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {
                    }
                })
                .build();
        scrollPickerView.setAdapter(mScrollPickerAdapter1);

    }

    /**
     * Both branches build the province column the same way, whether or not citylist has entries.
     */
    private void initData(ScrollPickerView scrollPickerView, ScrollPickerView scrollPickerView1) {
        if (citylist.size() < 1) {
            initView(scrollPickerView, scrollPickerView1);
        } else {
            initView(scrollPickerView, scrollPickerView1);
        }
    }

    /**
     * Opens the two-column city popup. cityid and cityname change live while the columns scroll.
     * Cancel restores the values saved on open, and confirm copies cityname into mCity.
     */
    void showCityPicker() {
        // Snapshot taken before any scroll, so cancel can undo everything the scroll callbacks
        // wrote during this popup.
        final String oldcityid = cityid;
        final String oldcityname = cityname;
        View contentView = LayoutInflater.from(ShigongRuzhuActivity.this).inflate(R.layout.ct, null, false);
        final ScrollPickerView scrollPickerView = contentView.findViewById(R.id.scroll_picker_view);
        scrollPickerView.setLayoutManager(new LinearLayoutManager(ShigongRuzhuActivity.this));
        final ScrollPickerView scrollPickerView1 = contentView.findViewById(R.id.scroll_picker_view1);
        scrollPickerView1.setLayoutManager(new LinearLayoutManager(ShigongRuzhuActivity.this));
        // Builds the province column, which initView then builds again; initView1 then builds the
        // city column from citylist1's current contents.
        initData(scrollPickerView, scrollPickerView1);
        initView(scrollPickerView, scrollPickerView1);
        initView1(scrollPickerView1);
        TextView mQuxiao = contentView.findViewById(R.id.nQuxiao);
        TextView mQueding = contentView.findViewById(R.id.nQueding);
        // Cancel restores both values and dismisses without touching mCity.
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityid = oldcityid;
                cityname = oldcityname;
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
        // Confirm only sets the text. cityid already holds the value from the last scroll, which
        // step 0 checks.
        mQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCity.setText(cityname);
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });


        // Full width and wrap-content height, with the background dimmed to an alpha of 0.7 while
        // shown.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(ShigongRuzhuActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)   //显示的自定义布局大小
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create();
        // Centred on mAll with no offset.
        mCustomPopWindow.showAtLocation(mAll, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the checked icon on the row that matches renzhi and the unchecked icon on the other.
     */
    private void setRenzhi() {
        if (renzhi) {
            mShi.setImageResource(R.mipmap.ruzhishi);
            mFou.setImageResource(R.mipmap.ruzhufou);
        } else {
            mShi.setImageResource(R.mipmap.ruzhufou);
            mFou.setImageResource(R.mipmap.ruzhishi);
        }
    }

    /**
     * Shows one of the three panel layouts for index 0, 1 or 2. Any other index leaves the
     * visibility as it was.
     */
    void setXs(int type) {
        if (type == 0) {
            mBuzhou1.setVisibility(View.VISIBLE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (type == 1) {
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.VISIBLE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (type == 2) {
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type dispatcher. 0 resets both work grids to a single add slot, 1 and 2 fetch the service
     * and specialty lists, and 3 to 5 fill the fixed option lists. Each type clears its list
     * first, so calling it again drops any earlier selection.
     */
    private void getData(int type) {

        // Both groups restart with only the add slot, which the grid cells and onActivityResult
        // rely on being the last entry.
        if (type == 0) {
            listzuopin1.clear();
            listzuopin1.add(new PicVidBean("", 0));
            recyclerAdapterzuopin1.notifyDataSetChanged();
            listzuopin2.clear();
            listzuopin2.add(new PicVidBean("", 0));
            recyclerAdapterzuopin2.notifyDataSetChanged();
        }
        // On success the list is cleared and refilled, and an empty result leaves it empty. A
        // reply that is not a success shows the message, and the list stays as it was.
        if (type == 1) {

            EasyHttp.post(ShigongRuzhuActivity.this)
                    .api(new fuwulist())
                    .request(new HttpCallback<HttpData<List<fuwulist.Bean>>>(ShigongRuzhuActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<fuwulist.Bean>> data) {
                            if (data.isSuccess()) {
                                listfuwu.clear();
                                if (data != null) {
                                    if (data.getResult() != null) {
                                        if (data.getResult() != null && data.getResult().size() > 0) {
                                            listfuwu.addAll(data.getResult());
                                        }
                                    }
                                }
                                recyclerAdapterfuwu.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    });

        }
        // Uses shanchangtype as the request argument and has the same clear-and-refill handling as
        // the service list.
        if (type == 2) {
            EasyHttp.post(ShigongRuzhuActivity.this)
                    .api(new shanchanglist("" + shanchangtype))
                    .request(new HttpCallback<HttpData<List<shanchanglist.Bean>>>(ShigongRuzhuActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<shanchanglist.Bean>> data) {
                            if (data.isSuccess()) {
                                listshanchang.clear();
                                if (data != null) {
                                    if (data.getResult() != null) {
                                        if (data.getResult() != null && data.getResult().size() > 0) {
                                            listshanchang.addAll(data.getResult());
                                        }
                                    }
                                }
                                recyclerAdaptershanchang.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    });
        }
        // Five fixed ranges. Their positions plus one are the values step 2 sends, so the order
        // here must not change.
        if (type == 3) {
            listxiangmu.clear();
            listxiangmu.add(new XuanBean("1-5", false));
            listxiangmu.add(new XuanBean("6-10", false));
            listxiangmu.add(new XuanBean("11-15", false));
            listxiangmu.add(new XuanBean("16-20", false));
            listxiangmu.add(new XuanBean("20+", false));
            recyclerAdapterxiangmu.notifyDataSetChanged();
        }
        // Three fixed channel names. They are sent as text, so changing a label changes the
        // submitted value.
        if (type == 4) {
            listqudao.clear();
            listqudao.add(new XuanBean("线上平台", false));
            listqudao.add(new XuanBean("线下店铺", false));
            listqudao.add(new XuanBean("熟客介绍", false));
            recyclerAdapterqudao.notifyDataSetChanged();
        }
        // Six fixed sources. Like the project count, the position plus one is sent, so the order
        // here defines the values.
        if (type == 5) {
            listlaiyuan.clear();
            listlaiyuan.add(new XuanBean(getResources().getString(R.string.app_name) + "微博、微信公众号", false));
            listlaiyuan.add(new XuanBean(getResources().getString(R.string.app_name) + "官方联系", false));
            listlaiyuan.add(new XuanBean("朋友推荐", false));
            listlaiyuan.add(new XuanBean("客户推荐", false));
            listlaiyuan.add(new XuanBean("同行/同事推荐", false));
            listlaiyuan.add(new XuanBean("其他", false));
            recyclerAdapterlaiyuan.notifyDataSetChanged();
        }
    }

    /**
     * Turns off both gestures and the header translation. The listeners finish after 1000 ms if
     * either gesture is ever turned back on.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        // Keeps the content from shifting with the header while it is pulled.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh after 1000 ms without loading anything.
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);

            }
        });
    }


    /**
     * Starts this activity through ActivityUtils with "pos" in the extras. Use 0, 1 or 2 to open a
     * panel directly.
     */
    public static void open(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        ActivityUtils.startActivity(args, ShigongRuzhuActivity.class);
    }
}
