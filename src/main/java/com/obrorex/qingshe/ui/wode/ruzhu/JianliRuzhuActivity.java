/*
 * Runs a three-panel sign-up form driven by a StepView. Panel one sends a name, a yes/no choice, a
 * city id, a phone number and a WeChat ID. Panel two uploads two image galleries and sends the
 * returned URLs together with a link. Panel three sends profile choices, four prices and four
 * uploaded photos, then opens ZhifuActivity with the id the server returns. The single mNext
 * handler reads the current step and validates that panel; only a successful server reply advances
 * the step and calls setXs. Media picked in Matisse comes back through onActivityResult, keyed by
 * request codes 1011 to 1016, into the gallery lists and bendi* fields that the later uploads
 * read.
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.bean.XuanBean;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider1;
import com.obrorex.qingshe.hao.http.api.fabu.upload;
import com.obrorex.qingshe.hao.http.api.ruzhi.fan;
import com.obrorex.qingshe.hao.http.api.ruzhi.gonghan;
import com.obrorex.qingshe.hao.http.api.ruzhi.jianli.buzhou1;
import com.obrorex.qingshe.hao.http.api.ruzhi.jianli.buzhou2;
import com.obrorex.qingshe.hao.http.api.ruzhi.jianli.buzhou3;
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

public final class JianliRuzhuActivity extends BaseActivity {
    @BindView(R.id.sv)
    StepView stepView;
    @BindView(R.id.mBuzhou1)
    LinearLayout mBuzhou1;
    @BindView(R.id.mBuzhou2)
    LinearLayout mBuzhou2;
    @BindView(R.id.mBuzhou3)
    LinearLayout mBuzhou3;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mShi)
    ImageView mShi;
    @BindView(R.id.mFou)
    ImageView mFou;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mLink)
    EditText mLink;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mRecyclerFuwuleixing)
    RecyclerView mRecyclerFuwuleixing;
    @BindView(R.id.mRecyclerShanchang)
    RecyclerView mRecyclerShanchang;
    @BindView(R.id.mXueli)
    EditText mXueli;
    @BindView(R.id.mRecyclerNum)
    RecyclerView mRecyclerNum;
    @BindView(R.id.mRecyclerJiedanqudao)
    RecyclerView mRecyclerJiedanqudao;
    @BindView(R.id.mRecyclerWhere)
    RecyclerView mRecyclerWhere;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mChaichuMoney)
    EditText mChaichuMoney;
    @BindView(R.id.mWaMoney)
    EditText mWaMoney;
    @BindView(R.id.mMuMoney)
    EditText mMuMoney;
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    @BindView(R.id.mXieyi)
    TextView mXieyi;
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mWxnum)
    EditText mWxnum;
    @BindView(R.id.mRenzhiShi)
    LinearLayout mRenzhiShi;
    @BindView(R.id.mRenzhiFou)
    LinearLayout mRenzhiFou;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mCopyLink)
    TextView mCopyLink;
    @BindView(R.id.mShc)
    LinearLayout mShc;
    @BindView(R.id.mFw)
    LinearLayout mFw;
    @BindView(R.id.mSc)
    NestedScrollView mSc;
    @BindView(R.id.mNianfen)
    TextView mNianfen;
    /**
     * Holds the city popup most recently built by showCityPicker. The 取消 and 确定 buttons dismiss
     * the popup through this field, so they always act on the latest popup, not on the one that
     * was on screen when their listener was created.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Chooses which of mShi and mFou shows the checked icon. buzhou1 sends it as "1" when true and
     * "2" when false. It starts true, so the form opens with mShi checked even before setRenzhi
     * has run.
     */
    boolean renzhi = true;
    //左边数据
    List<citylist.Bean> citylist = new ArrayList<>();
    /**
     * Data for the second picker column. It is refilled from the children of the entry shown in
     * the first column. When that entry has no children, a single ChildrenBean built from the
     * entry's own id and name is added, so the second column is never left empty and still yields
     * an id.
     */
    List<citylist.Bean.ChildrenBean> citylist1 = new ArrayList<>();
    /**
     * cityid is the only city value buzhou1 sends, and step one rejects an empty cityid even when
     * mCity shows text. cityname is only copied into mCity when 确定 is pressed.
     */
    String cityid = "";
    String cityname = "";
    /**
     * Adapters for the two picker columns. initView and initView1 build a new one on every call
     * and set it on the given ScrollPickerView, replacing whatever adapter was there before.
     */
    ScrollPickerAdapter mScrollPickerAdapter;
    ScrollPickerAdapter mScrollPickerAdapter1;

    /**
     * Backing lists of the two work galleries. An entry whose path is "" is the add tile. While
     * fewer than 9 entries exist, exactly one such tile is kept last. For example, getData(0)
     * seeds [""], and picking three images gives [a, b, c, ""].
     */
    List<PicVidBean> listzuopin1 = new ArrayList<>();
    List<PicVidBean> listzuopin2 = new ArrayList<>();
    /**
     * Gallery caps used to size the picker. A request asks for maxnum - size + 1 more items. With
     * [a, b, c, ""] that is 9 - 4 + 1 = 6, so the filled entries cannot pass 9.
     */
    int maxnum1 = 9;
    int maxnum2 = 9;
    /**
     * URLs returned by the multipart uploads of gallery one and gallery two.
     * parseJsonWithJsonObject sets work1 before it starts the second upload, and buzhou2 sends
     * both together with mLink.
     */
    String work1 = "";
    String work2 = "";
    /**
     * listfuwu is fetched by getData(1) only when mFw is tapped while the list is empty.
     * listshanchang is fetched at start by getData(2), and its selected ids are joined for step
     * three.
     */
    List<fuwulist.Bean> listfuwu = new ArrayList<>();
    List<shanchanglist.Bean> listshanchang = new ArrayList<>();
    /**
     * Option lists filled locally by getData(3), getData(4) and getData(5). The xiangmu and
     * laiyuan adapters allow one choice; the qudao adapter lets any number of entries be toggled.
     */
    List<XuanBean> listxiangmu = new ArrayList<>();
    List<XuanBean> listqudao = new ArrayList<>();
    List<XuanBean> listlaiyuan = new ArrayList<>();

    /**
     * Each adapter is tied to one of the lists above. Every change to a list is followed by
     * notifyDataSetChanged on its adapter, because the adapters hold the same list objects rather
     * than copies made here.
     */
    private CommonRecyclerAdapter recyclerAdapterzuopin1, recyclerAdapterzuopin2, recyclerAdapterfuwu, recyclerAdaptershanchang, recyclerAdapterxiangmu, recyclerAdapterqudao, recyclerAdapterlaiyuan;
    /**
     * Local file paths of the four photos, set in onActivityResult under codes 1013 to 1016. An
     * empty string means the photo has not been chosen, and step three stops with a toast until
     * all four are set. tijiao uploads them in this order: shouchi, zheng, fan, gonghan.
     */
    String bendishouchi = "";
    String bendizheng = "";
    String bendifan = "";
    String bendigonghan = "";
    @BindView(R.id.mSeeZheng)
    TextView mSeeZheng;
    @BindView(R.id.mSeeFan)
    TextView mSeeFan;
    @BindView(R.id.mSeeShouchi)
    TextView mSeeShouchi;
    @BindView(R.id.mSeeGH)
    TextView mSeeGH;
    @BindView(R.id.mShouchiImage)
    ImageView mShouchiImage;
    @BindView(R.id.mZhengImage)
    ImageView mZhengImage;
    @BindView(R.id.mFanImage)
    ImageView mFanImage;
    @BindView(R.id.mGHImage)
    ImageView mGHImage;

    /**
     * Type value passed as a string to the shanchanglist request in getData(2).
     */
    String shanchangtype = "3";
    /**
     * Server URLs filled one at a time by the chained uploads in tijiao. Each is set in the
     * success callback of its own upload, before the next upload starts. buzhou3 reads all four
     * only after the last one is set.
     */
    String wngluoshouchi = "";
    String wngluozheng = "";
    String wngluofan = "";
    String wngluogonghan = "";
    /**
     * Nothing in this class assigns it after this line, so each branch below runs with 1. The
     * gallery tiles therefore request images, ask for the remaining count, tag picked entries with
     * type 1 and append a new add tile after each pick.
     */
    int selectMode = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jianliruzhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapters are created by setRecycle* before getData runs at the end of onCreate.
        // getData calls notifyDataSetChanged on those adapters, so moving those calls earlier
        // would touch null adapters.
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
        // Four titles for the StepView, but setXs only has panels for steps 0, 1 and 2. Step three
        // always ends in tijiao, which finishes the activity, so the last title is never reached
        // through mNext.
        String[] titles = new String[]{"基本信息", "监理作品", "公函", "完成"};
        stepView.setTitles(titles);
        // The step to show first comes from open(int). It defaults to 0 when the key is missing.
        // It sets both the StepView marker and the visible panel, so starting with pos 2 shows the
        // third panel directly.
        int pos = getIntent().getExtras().getInt("pos", 0);
        stepView.setCurrentStep(pos);
        setXs(pos);
        // A text watcher built with 2 is attached to each of the four price fields. On submit,
        // qudian removes a trailing dot before the values are sent.
        mMoney.addTextChangedListener(new HNumberText(mMoney, 2));
        mChaichuMoney.addTextChangedListener(new HNumberText(mChaichuMoney, 2));
        mWaMoney.addTextChangedListener(new HNumberText(mWaMoney, 2));
        mMuMoney.addTextChangedListener(new HNumberText(mMuMoney, 2));

        mXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("监理入驻协议","入驻协议");
            }
        });

        // Each photo tile opens the picker for one image (zt 1, no crop). Codes 1013 to 1016 tell
        // onActivityResult which bendi* field and which ImageView to fill: hand-held photo, front,
        // back and letter.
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
        // Fetches only while the list is empty, so repeated taps do not re-request. listshanchang
        // is already requested in onCreate, so tapping mShc only fetches again when that first
        // load left the list empty.
        mFw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listfuwu.size() < 1) {
                    getData(1);
                }
            }
        });
        mShc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listshanchang.size() < 1) {
                    getData(2);
                }
            }
        });
        // Each button sets renzhi and then calls setRenzhi, which repaints both icons. The value
        // is read only when step one is submitted.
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
        mNianfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date. The range runs from 1 January 1950 up to the
                // current time, since endDate is left at now. Only the year column is shown, and
                // the pick is written as four digits: choosing 2008 puts "2008" into mNianfen,
                // which step three sends as nianfen.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(JianliRuzhuActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mNianfen.setText(new SimpleDateFormat("yyyy").format(date));
                    }
                })
                        //年月日时分秒 的显示与否
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("入行年份")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(0xfffafafa)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();
            }
        });

        mCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the city list, and the popup opens from the success
                // callback. Later taps reuse the list and open the popup at once. If a fetch
                // returns an empty list, the next tap fetches again.
                if (citylist.size() < 1) {
                    EasyHttp.post(JianliRuzhuActivity.this).api(new citylist())
                            .request(new HttpCallback<HttpData<List<citylist.Bean>>>(JianliRuzhuActivity.this) {
                                @Override
                                public void onSucceed(HttpData<List<citylist.Bean>> data) {
                                    if (data.isSuccess()) {
                                        // Copies the result into citylist and primes citylist1
                                        // with the first entry's children. This way the second
                                        // column has rows before the first column has scrolled.
                                        citylist.clear();
                                        if (data != null && data.getResult() != null) {
                                            for (int j = 0; j < data.getResult().size(); j++) {
                                                citylist.add(data.getResult().get(j));
                                            }

                                            citylist1.clear();
                                            if (citylist.size() > 0) {
                                                citylist1.addAll(citylist.get(0).getChildren());
                                                if (citylist1.size() == 0) {
                                                    citylist1.add(new citylist.Bean.ChildrenBean(citylist.get(0).getId(), citylist.get(0).getName()));
                                                }
                                                // Only the first second-column entry is changed: a
                                                // name shorter than 4 characters gets
                                                // R.string.kongge added on both sides. A 2-character
                                                // name, for example, becomes kongge + name + kongge.
                                                // Rows refilled later by scrolling are not padded
                                                // this way.
                                                if (citylist1.get(0).getName().length() < 4)
                                                    citylist1.get(0).setName(getString(R.string.kongge) + citylist1.get(0).getName() + getString(R.string.kongge));
                                            }
                                            showCityPicker();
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
                    showCityPicker();
                }
            }
        });
        // One handler serves all panels and branches on stepView.getCurrentStep(). Within a step,
        // checks run in order and the first failure shows a toast and stops. The step advances
        // only in a server success callback, so a failed request leaves the user on the same
        // panel.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = stepView.getCurrentStep();
                if (pos == 0) {
                    if (TextUtils.isEmpty(mName.getText().toString())) {
                        ToastUtils.show("请输入姓名");
                    } else if (TextUtils.isEmpty(mCity.getText().toString()) || mCity.getText().equals("请选择") || TextUtils.isEmpty(cityid)) {
                        ToastUtils.show("请选择城市");
                    } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
                        ToastUtils.show("请输入手机号");
                    } else if (!AppUtils.checkTelAndMob(mPhone.getText().toString())) {
                        ToastUtils.show("请输入正确手机号");
                    } else if (TextUtils.isEmpty(mWxnum.getText().toString())) {
                        ToastUtils.show("请输入微信号");
                    } else {
                        // buzhou1 receives, in order: name, "1" or "2" from renzhi, cityid, phone
                        // and WeChat ID. The city sent is cityid, not the text in mCity.
                        EasyHttp.post(JianliRuzhuActivity.this).api(new buzhou1(mName.getText().toString(), renzhi ? "1" : "2", cityid, mPhone.getText().toString(), mWxnum.getText().toString()))
                                .request(new HttpCallback<HttpData<buzhou1.Bean>>(JianliRuzhuActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<buzhou1.Bean> data) {
                                        if (data.isSuccess()) {
                                            int pos = stepView.getCurrentStep();
                                            // Moves to the next step modulo the step count. With 4
                                            // steps, 0 becomes 1, and setXs then shows the second
                                            // panel. If the request is not successful there is no
                                            // toast, and the panel stays as it is.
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
                } else if (pos == 1) {
                    if (TextUtils.isEmpty(mLink.getText().toString())) {
                        ToastUtils.show("请添加作品链接");
                    } else if (listzuopin1 == null || listzuopin1.size() < 7) {
                        ToastUtils.show("作品一 请选择至少6张作品图片");
                    } else if (listzuopin2 == null || listzuopin2.size() < 7) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                    } else {
                        // Only gallery one is uploaded here. Gallery two is uploaded from
                        // parseJsonWithJsonObject after gallery one succeeds, so the two uploads
                        // never overlap. The add tile is left out because its path is empty.
                        List<PicVidBean> listzhong = new ArrayList<>();
                        listzhong.clear();
                        for (int i = 0; i < listzuopin1.size(); i++) {
                            if (!listzuopin1.get(i).getPath().isEmpty()) {
                                listzhong.add(listzuopin1.get(i));
                            }
                        }
                        if (listzhong.size() < 1) {
                            ToastUtils.show("作品一 请选择至少6张作品图片");
                        } else {
                            List<File> listfile = new ArrayList<>();
                            for (int i = 0; i < listzhong.size(); i++) {
                                listfile.add(new File(listzhong.get(i).getPath()));
                            }
                            upLoad2Server(listfile);
                        }
                    }
                } else if (pos == 2) {
                    if (TextUtils.isEmpty(mNianfen.getText().toString()) || mNianfen.getText().equals("请选择入行年份")) {
                        ToastUtils.show("请选择入行年份");
                    } else if (TextUtils.isEmpty(mXueli.getText().toString())) {
                        ToastUtils.show("请输入学历");
                    } else {
                        // Checks for step three run in this order: year, education, at least one
                        // specialty, the four prices, project count, at least one channel, source,
                        // the four photos, and finally the agreement box.
                        List<shanchanglist.Bean> listid = new ArrayList<>();
                        for (int i = 0; i < listshanchang.size(); i++) {
                            if (listshanchang.get(i).isXz()) {
                                listid.add(listshanchang.get(i));
                            }
                        }
                        if (listid.size() < 1) {
                            ToastUtils.show("至少选择一种擅长");
                        } else {
                            // Builds a comma list of the selected specialty ids in list order. If
                            // the entries with ids 4 and 7 are ticked, ids becomes "4,7".
                            String ids = "";
                            for (int i = 0; i < listid.size(); i++) {
                                if (i == 0) {
                                    ids = "" + listid.get(i).getId();
                                } else {
                                    ids = ids + "," + listid.get(i).getId();

                                }
                            }
                            if (TextUtils.isEmpty(mMoney.getText().toString())) {
                                ToastUtils.show("请输入成交价格");
                            } else if (TextUtils.isEmpty(mChaichuMoney.getText().toString())) {
                                ToastUtils.show("请输入拆除工造价");
                            } else if (TextUtils.isEmpty(mWaMoney.getText().toString())) {
                                ToastUtils.show("请输入瓦工造价");
                            } else if (TextUtils.isEmpty(mMuMoney.getText().toString())) {
                                ToastUtils.show("请输入木工造价");
                            } else {
                                // listxuanzhong is reused for three lists and cleared before each.
                                // numid is the 1-based index of the ticked option, so choosing
                                // "11-15" at index 2 sends "3". The adapter allows only one tick,
                                // so at most one index is recorded.
                                List<XuanBean> listxuanzhong = new ArrayList<>();
                                String numid = "";
                                for (int i = 0; i < listxiangmu.size(); i++) {
                                    if (listxiangmu.get(i).isXz()) {
                                        listxuanzhong.add(listxiangmu.get(i));
                                        numid = "" + (i + 1);
                                    }
                                }
                                if (listxuanzhong.size() < 1 || TextUtils.isEmpty(numid)) {
                                    ToastUtils.show("请选择每年家装项目数量");
                                } else {
                                    listxuanzhong.clear();
                                    for (int i = 0; i < listqudao.size(); i++) {
                                        if (listqudao.get(i).isXz()) {
                                            listxuanzhong.add(listqudao.get(i));
                                        }
                                    }
                                    if (listxuanzhong.size() < 1) {
                                        ToastUtils.show("至少选择一种主要接单渠道");
                                    } else {
                                        // Unlike ids, the channel list joins display names, not
                                        // numbers. Ticking the first and third options gives
                                        // "线上平台,熟客介绍".
                                        String qdid = "";
                                        for (int i = 0; i < listxuanzhong.size(); i++) {
                                            if (i == 0) {
                                                qdid = "" + listxuanzhong.get(i).getName();
                                            } else {
                                                qdid = qdid + "," + listxuanzhong.get(i).getName();
                                            }
                                        }

                                        listxuanzhong.clear();
                                        // Same 1-based index scheme as numid. Choosing "朋友推荐", the
                                        // third option, sends "3".
                                        String laiyuanid = "";
                                        for (int i = 0; i < listlaiyuan.size(); i++) {
                                            if (listlaiyuan.get(i).isXz()) {
                                                listxuanzhong.add(listlaiyuan.get(i));
                                                laiyuanid = "" + (i + 1);
                                            }
                                        }
                                        if (listxuanzhong.size() < 1 || TextUtils.isEmpty(laiyuanid)) {
                                            ToastUtils.show("请选择你是从哪获知并下载APP的");
                                        } else if (TextUtils.isEmpty(bendishouchi)) {
                                            ToastUtils.show("请选择手持身份证照片");
                                        } else if (TextUtils.isEmpty(bendizheng)) {
                                            ToastUtils.show("请选择身份证正面照片");
                                        } else if (TextUtils.isEmpty(bendifan)) {
                                            ToastUtils.show("请选择身份证反面照片");
                                        } else if (TextUtils.isEmpty(bendigonghan)) {
                                            ToastUtils.show("请选择申请公函照片");
                                        } else if (!mCheck.isChecked()) {
                                            // The scroll is posted so it runs after this click
                                            // handler returns. fullScroll(FOCUS_DOWN) brings the
                                            // bottom of mSc into view, where mCheck is expected to
                                            // sit.
                                            new Handler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 让ScrollView自动滑到底部
                                                    mSc.fullScroll(View.FOCUS_DOWN);
                                                }
                                            });
                                            ToastUtils.show("请阅读并同意《示例平台认证设计师入驻协议》");
                                        } else {
                                            // The dialog is opened here, not inside tijiao.
                                            // tijiao's failure paths call hideDialog, and its
                                            // final success finishes the activity.
                                            showDialog();
                                            // Arguments map, in order, to tijiao's parameters. The
                                            // service-type argument is passed as "", and the four
                                            // bendi* paths are the local files that tijiao
                                            // uploads.
                                            tijiao(mNianfen.getText().toString(), mXueli.getText().toString(), "", ids, mMoney.getText().toString(), mChaichuMoney.getText().toString(), mWaMoney.getText().toString(), mMuMoney.getText().toString(), numid, qdid, laiyuanid, bendishouchi, bendizheng, bendifan, bendigonghan);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        });

        mSeeZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches a sample image URL from the server on each tap and passes it through
                // ImageUtil.setImgUrls. The result is shown in YulanActivity as a one-item list of
                // type 1. The other sample buttons below follow the same pattern, each with its
                // own request.
                EasyHttp.post(JianliRuzhuActivity.this).api(new zheng())
                        .request(new HttpCallback<HttpData<zheng.Bean>>(JianliRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<zheng.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String bd = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listbd = new ArrayList<>();
                                    listbd.add(new PicVidBean(bd, 1));

                                    YulanActivity.open(1, 0, "", (Serializable) listbd, "no");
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
                EasyHttp.post(JianliRuzhuActivity.this).api(new fan())
                        .request(new HttpCallback<HttpData<fan.Bean>>(JianliRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<fan.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String bd = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listbd = new ArrayList<>();
                                    listbd.add(new PicVidBean(bd, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) listbd, "no");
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
                EasyHttp.post(JianliRuzhuActivity.this).api(new shouchi())
                        .request(new HttpCallback<HttpData<shouchi.Bean>>(JianliRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<shouchi.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String bd = ImageUtil.setImgUrls(data.getResult().getUrl());
                                    List<PicVidBean> listbd = new ArrayList<>();
                                    listbd.add(new PicVidBean(bd, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) listbd, "no");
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
        mSeeGH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The letter sample is a document, not an image. Its URL comes from getJlgh and
                // opens in PdfActivity. mCopyLink gets its copy listener only inside this success
                // callback, so until one fetch has succeeded, this code gives tapping mCopyLink
                // nothing to do.
                EasyHttp.post(JianliRuzhuActivity.this).api(new gonghan())
                        .request(new HttpCallback<HttpData<gonghan.Bean>>(JianliRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<gonghan.Bean> data) {
                                if (data != null && data.isSuccess()) {
                                    String bd = ImageUtil.setImgUrls(data.getResult().getJlgh());
                                    mCopyLink.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BaseActivity.c2c(JianliRuzhuActivity.this, "" + bd);
                                            ToastUtils.show("已复制到剪切版");
                                        }
                                    });
                                    PdfActivity.open(bd, "公函");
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
        // Initial loads: put 0 seeds both galleries with one add tile, put 2 requests the
        // specialties, and puts 3, 4 and 5 fill the local option lists. Services (put 1) are left
        // for the first tap on mFw.
        getData(0);
        getData(2);
        getData(3);
        getData(4);
        getData(5);
    }

    // 依次上传四张照片，全部成功后提交第三步；加载框由 showDialog/hideDialog 手动控制
    private void tijiao(String nianfen, String xueli, String fuwuid, String shanchang, String jiaoyijiage, String chaichu, String wa, String mu, String jiating, String jiedan, String laiyuan, String shouchi, String zheng, String fan, String gonghan) {
        // Each upload starts only from the previous upload's success callback, so the four run one
        // after another. A failure at any stage hides the dialog and stops the chain. Pressing
        // mNext again restarts from the first photo, because the bendi* paths are uploaded again,
        // not the saved wngluo* URLs. onStart and onEnd are overridden without calling super.
        EasyHttp.post(JianliRuzhuActivity.this).api(new upload(new File(shouchi)))
                .request(new HttpCallback<HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean>>(JianliRuzhuActivity.this) {
                    @Override
                    public void onSucceed(HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean> data) {
                        if (data.isSuccess()) {
                            wngluoshouchi = data.getResult().getUrl();

                            EasyHttp.post(JianliRuzhuActivity.this).api(new upload(new File(zheng)))
                                    .request(new HttpCallback<HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean>>(JianliRuzhuActivity.this) {
                                        @Override
                                        public void onSucceed(HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean> data) {
                                            if (data.isSuccess()) {
                                                wngluozheng = data.getResult().getUrl();
                                                EasyHttp.post(JianliRuzhuActivity.this).api(new upload(new File(fan)))
                                                        .request(new HttpCallback<HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean>>(JianliRuzhuActivity.this) {
                                                            @Override
                                                            public void onSucceed(HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean> data) {
                                                                if (data.isSuccess()) {
                                                                    wngluofan = data.getResult().getUrl();
                                                                    EasyHttp.post(JianliRuzhuActivity.this).api(new upload(new File(gonghan)))
                                                                            .request(new HttpCallback<HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean>>(JianliRuzhuActivity.this) {
                                                                                @Override
                                                                                public void onSucceed(HttpData<com.obrorex.qingshe.hao.http.api.fabu.upload.Bean> data) {
                                                                                    if (data.isSuccess()) {
                                                                                        wngluogonghan = data.getResult().getUrl();
                                                                                        // Runs only after all four photo URLs are stored.
                                                                                        // The four prices pass through qudian first, so an
                                                                                        // entry like "1200." is sent as "1200".
                                                                                        EasyHttp.post(JianliRuzhuActivity.this).api(new buzhou3(xueli, fuwuid, shanchang, qudian(jiaoyijiage), qudian(chaichu), qudian(wa), qudian(mu), jiating, jiedan, laiyuan, wngluoshouchi, wngluozheng, wngluofan, wngluogonghan, nianfen))
                                                                                                .request(new HttpCallback<HttpData<buzhou3.Bean>>(JianliRuzhuActivity.this) {
                                                                                                    @Override
                                                                                                    public void onSucceed(HttpData<buzhou3.Bean> data) {
                                                                                                        if (data.isSuccess()) {

                                                                                                            // On success the id from getOther_id is handed to
                                                                                                            // ZhifuActivity.open with 3, after finish() has been
                                                                                                            // called on this screen. A reply that is not
                                                                                                            // successful shows no toast here.
                                                                                                            String bianhao = data.getResult().getOther_id();
                                                                                                            finish();
                                                                                                            ZhifuActivity.open(3, bianhao);
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onFail(Exception e) {
                                                                                                        ToastUtils.show(e.getMessage());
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

                                                                                @Override
                                                                                public void onEnd(Call call) {
                                                                                }

                                                                                @Override
                                                                                public void onStart(Call call) {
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

                                                            @Override
                                                            public void onEnd(Call call) {
                                                            }

                                                            @Override
                                                            public void onStart(Call call) {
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

                                        @Override
                                        public void onEnd(Call call) {
                                        }

                                        @Override
                                        public void onStart(Call call) {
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

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /**
     * Returns "" for null or empty input. Otherwise it removes a single trailing dot: "12."
     * becomes "12", while "12.5" and "12" come back unchanged.
     */
    String qudian(String str) {
        String wngluo = "";
        if (TextUtils.isEmpty(str)) {

        } else {
            wngluo = "" + str;
            if (wngluo.endsWith(".")) {
                wngluo = wngluo.substring(0, wngluo.length() - 1);
            }
        }
        return wngluo;
    }

    /**
     * Posts all files as one multipart form, outside EasyHttp, through its own OkHttpClient. The
     * parts are named file[0], file[1] and so on, each carrying its file name. The URL is the
     * EasyHttp server host plus "api/api/uploads". The enqueue callbacks run on an OkHttp
     * background thread, so they hand the reply to the main thread.
     */
    private void upLoad2Server(List<File> listur) {
        showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < listur.size(); i++) {
            if (listur != null) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), listur.get(i));
                builder.addFormDataPart("file" + "[" + i + "]", listur.get(i).getName(), body);
            }
        }
        // The path is appended with no separator, so this relies on the configured host ending
        // with a slash for the URL to be well formed.
        String host = EasyConfig.getInstance().getServer().getHost();
        String url = host + "api/api/uploads";
        RequestBody body = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // A new OkHttpClient is built for each call, with 10-second connect, read and write
        // timeouts. Because the request does not go through EasyHttp, none of EasyHttp's request
        // configuration is applied to it.
        OkHttpClient mOkHttpClient2 = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(10000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.MILLISECONDS)//设置写入超时时间
                .build();
        Call call = mOkHttpClient2.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() reads the whole body, which is network I/O, so it runs here on OkHttp's
                // thread. Only the resulting text crosses to the main thread, where the dialog and
                // the parsing touch views.
                String body = response.body().string();
                runOnUiThread(() -> {
                    hideDialog();
                    parseJsonWithJsonObject(body);
                });
            }
        });
    }

    /**
     * Same request as upLoad2Server, but its reply goes to parseJsonWithJsonObject2. It is called
     * only after gallery one's URL is saved in work1. The dialog closed by the first reply is
     * opened again here.
     */
    private void upLoad2Server2(List<File> listur) {
        showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < listur.size(); i++) {
            if (listur != null) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), listur.get(i));
                builder.addFormDataPart("file" + "[" + i + "]", listur.get(i).getName(), body);
            }
        }
        String host = EasyConfig.getInstance().getServer().getHost();
        String url = host + "api/api/uploads";
        RequestBody body = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        OkHttpClient mOkHttpClient2 = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(10000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.MILLISECONDS)//设置写入超时时间
                .build();
        Call call = mOkHttpClient2.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                runOnUiThread(() -> {
                    hideDialog();
                    parseJsonWithJsonObject2(body);
                });
            }
        });
    }

    /**
     * Expects a body of the form {"code": ..., "msg": ..., "result": {"url": ...}}. getString
     * converts a numeric code to text, so both 200 and "200" match. A missing key or malformed
     * JSON throws JSONException and shows the generic toast. The body can be read only once: the
     * callback reads it on OkHttp's thread and hands the text here on the main thread.
     */
    private void parseJsonWithJsonObject(String responseData) {
        // Logs the raw reply through EasyLog before parsing, so the server text is visible even
        // when parsing then fails.
        EasyLog.print(responseData);
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject result1 = new JSONObject(result);
                String url = result1.getString("url");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    // work1 is stored before the second upload starts, because buzhou2 in
                    // parseJsonWithJsonObject2 reads it. Gallery two is filtered the same way as
                    // gallery one, leaving out the empty-path tile.
                    work1 = url;

                    List<PicVidBean> listzhong2 = new ArrayList<>();
                    listzhong2.clear();
                    for (int i = 0; i < listzuopin2.size(); i++) {
                        if (!listzuopin2.get(i).getPath().isEmpty()) {
                            listzhong2.add(listzuopin2.get(i));
                        }
                    }
                    if (listzhong2.size() < 1) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                    } else {
                        List<File> listfile = new ArrayList<>();
                        for (int i = 0; i < listzhong2.size(); i++) {
                            listfile.add(new File(listzhong2.get(i).getPath()));
                        }
                        upLoad2Server2(listfile);
                    }
                }
            } else {
                ToastUtils.show("" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据请求失败");
        }
    }

    /**
     * Same reply format as parseJsonWithJsonObject. On success it stores work2 and sends buzhou2
     * with the link text, work1 and work2. A successful buzhou2 moves the StepView from step 1 to
     * step 2 and shows the third panel.
     */
    private void parseJsonWithJsonObject2(String responseData) {
        EasyLog.print(responseData);
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject result1 = new JSONObject(result);
                String url = result1.getString("url");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    work2 = url;


                    EasyHttp.post(JianliRuzhuActivity.this).api(new buzhou2(mLink.getText().toString(), work1, work2))
                            .request(new HttpCallback<HttpData<buzhou2.Bean>>(JianliRuzhuActivity.this) {
                                @Override
                                public void onSucceed(HttpData<buzhou2.Bean> data) {
                                    if (data.isSuccess()) {
                                        int pos = stepView.getCurrentStep();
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
                ToastUtils.show("" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据请求失败");
        }
    }


    private void setRecycle() {
        // Three-column grid for gallery one. An entry with a path shows its image and a delete
        // button. The add tile shows the upload icon and no delete button. mBf is shown only for
        // type 2 entries, which onActivityResult creates for captured video.
        recyclerAdapterzuopin1 = new CommonRecyclerAdapter(this, listzuopin1, R.layout.item_picvid) {
            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {

                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);
                if (!TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                    ImageUtil.setBDIMG(JianliRuzhuActivity.this, listzuopin1.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(JianliRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                }
                if (listzuopin1.get(position).getType() == 2) {
                    mBf.setVisibility(View.VISIBLE);
                } else {
                    mBf.setVisibility(View.GONE);
                }
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                            // Tapping the tile asks for the remaining room. With [a, b, ""], nus
                            // is 9 - 3 + 1 = 7, so the result can fill the gallery to 9 but no
                            // further. The result comes back under code 1011.
                            int nus = maxnum1 - listzuopin1.size() + 1;
                            sele1(selectMode == 1 ? nus : 1, 1011, selectMode == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> listzhong = new ArrayList<>();
                            for (int i = 0; i < listzuopin1.size(); i++) {
                                // Sets bd to 0 on every entry before the preview opens. The
                                // preview list holds the same objects, so it sees those values.
                                listzuopin1.get(i).setBd(0);
                            }
                            if (listzuopin1.size() > 0) {
                                for (int i = 0; i < listzuopin1.size(); i++) {
                                    listzhong.add(listzuopin1.get(i));
                                }
                                // The trailing add tile is dropped from the preview list. position
                                // still indexes correctly, because the tile is always last and a
                                // tapped image is never the tile.
                                if (listzhong.get(listzhong.size() - 1).getPath().isEmpty()) {
                                    listzhong.remove(listzhong.size() - 1);
                                }
                            }
                            YulanActivity.open(1, position, "", (Serializable) listzhong, "no");
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After removing the entry, an add tile is appended only if the list is
                        // now empty or its last entry holds a path. So a full list of 9 images
                        // becomes 8 images plus a tile, while [a, b, ""] minus a becomes [b, ""]
                        // with no second tile.
                        listzuopin1.remove(position);
                        if (listzuopin1.size() > 0) {
                            if (!listzuopin1.get(listzuopin1.size() - 1).getPath().isEmpty()) {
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
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(recyclerAdapterzuopin1);
    }

    private void setRecyclefuwu() {
        // Vertical list of services where each tap flips that entry's isXz. Any number can be
        // ticked. The adapter is built with an empty list, and getData(1) fills it later.
        recyclerAdapterfuwu = new CommonRecyclerAdapter(this, listfuwu, R.layout.item_xuanze) {
            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;


            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);
                if (listfuwu.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }
                mName.setText(""+listfuwu.get(position).getService());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listfuwu.get(position).setXz(!listfuwu.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerFuwuleixing.setLayoutManager(linearLayoutManager);
        mRecyclerFuwuleixing.setAdapter(recyclerAdapterfuwu);
    }

    private void setRecycleshanchang() {
        // Three-column grid of specialties with free toggling. The ticked entries are collected in
        // order for the ids string in step three.
        recyclerAdaptershanchang = new CommonRecyclerAdapter(this, listshanchang, R.layout.item_xuanze) {
            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;


            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {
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
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerShanchang.setLayoutManager(gridLayoutManager);
        mRecyclerShanchang.setAdapter(recyclerAdaptershanchang);
    }

    private void setRecyclexiangmu() {
        // Two-column grid with one choice allowed: a tap clears isXz on every entry and then sets
        // the tapped one, so step three finds at most one tick.
        recyclerAdapterxiangmu = new CommonRecyclerAdapter(this, listxiangmu, R.layout.item_xuanze) {
            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;


            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {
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
                        for (int i = 0; i < listxiangmu.size(); i++) {
                            listxiangmu.get(i).setXz(false);
                        }
                        listxiangmu.get(position).setXz(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerNum.setLayoutManager(gridLayoutManager);
        mRecyclerNum.setAdapter(recyclerAdapterxiangmu);
    }

    private void setRecyclequdao() {
        // Two-column grid of channels with free toggling. Step three requires at least one tick
        // and sends the ticked names joined by commas.
        recyclerAdapterqudao = new CommonRecyclerAdapter(this, listqudao, R.layout.item_xuanze) {
            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;


            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {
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
                        listqudao.get(position).setXz(!listqudao.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });
            }
        };


        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerJiedanqudao.setLayoutManager(gridLayoutManager);
        mRecyclerJiedanqudao.setAdapter(recyclerAdapterqudao);
    }

    private void setRecyclelaiyuan() {
        // Vertical list with one choice allowed, using the same clear-then-set logic as the
        // project-count grid. The ticked index plus one becomes laiyuanid.
        recyclerAdapterlaiyuan = new CommonRecyclerAdapter(this, listlaiyuan, R.layout.item_xuanze) {
            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;


            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {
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
                        for (int i = 0; i < listlaiyuan.size(); i++) {
                            listlaiyuan.get(i).setXz(false);
                        }
                        listlaiyuan.get(position).setXz(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerWhere.setLayoutManager(linearLayoutManager);
        mRecyclerWhere.setAdapter(recyclerAdapterlaiyuan);
    }

    private void setRecycle2() {
        // Mirror of setRecycle for gallery two. It binds listzuopin2 to mRecycler1, sizes requests
        // with maxnum2 and sends results back under code 1012.
        recyclerAdapterzuopin2 = new CommonRecyclerAdapter(this, listzuopin2, R.layout.item_picvid) {
            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(ViewHolder holder, final Object object, final int position) {

                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);
                if (!TextUtils.isEmpty(listzuopin2.get(position).getPath())) {
                    ImageUtil.setBDIMG(JianliRuzhuActivity.this, listzuopin2.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(JianliRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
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
                            int nus = maxnum2 - listzuopin2.size() + 1;
                            sele1(selectMode == 1 ? nus : 1, 1012, selectMode == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> listzhong = new ArrayList<>();
                            for (int i = 0; i < listzuopin2.size(); i++) {
                                listzuopin2.get(i).setBd(0);
                            }
                            if (listzuopin2.size() > 0) {
                                for (int i = 0; i < listzuopin2.size(); i++) {
                                    listzhong.add(listzuopin2.get(i));
                                }
                                if (listzhong.get(listzhong.size() - 1).getPath().isEmpty()) {
                                    listzhong.remove(listzhong.size() - 1);
                                }
                            }
                            YulanActivity.open(1, position, "", (Serializable) listzhong, "no");
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listzuopin2.remove(position);
                        if (listzuopin2.size() > 0) {
                            if (!listzuopin2.get(listzuopin2.size() - 1).getPath().isEmpty()) {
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
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler1.setLayoutManager(gridLayoutManager);
        mRecycler1.setAdapter(recyclerAdapterzuopin2);
    }


    /**
     * zt picks the media type: 0 for all, 1 for images, anything else for video. Capture is
     * enabled in the matching mode. Unlike sele1 it uses the Qs MIME sets and adds a GifSizeFilter
     * with 320, 320 and 5 * 1024 * 1024 = 5,242,880. The listeners only write to the log.
     */
    private void sele(int nus, final int requestCode, int zt, boolean bj) {
        Matisse.from(JianliRuzhuActivity.this)
                .choose(zt == 0 ? MimeType.ofAll() : zt == 1 ? MimeType.ofImageQs() : MimeType.ofVideoQs())
                .capture(true, zt == 0 ? CaptureMode.All : zt == 1 ? CaptureMode.Image : CaptureMode.Video)
                .maxSelectable(nus)
                .theme(R.style.Matisse_Dracula)
                .isCrop(bj)// 裁剪功能
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> list) {
                        Log.e("onSelected", "onSelected: pathList=" + list);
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
     * Opens the picker with at most nus items. The result comes back to onActivityResult under
     * requestCode. With zt 1 and bj false, as every tile here passes, it offers images with camera
     * capture and no crop.
     */
    private void sele1(int nus, final int requestCode, int zt, boolean bj) {
        Matisse.from(this)
                .choose(zt == 0 ? MimeType.ofAll() : zt == 1 ? MimeType.ofImage() : MimeType.ofVideo())
                .capture(true, zt == 0 ? CaptureMode.All : zt == 1 ? CaptureMode.Image : CaptureMode.Video)
                .maxSelectable(nus)
                .theme(R.style.Matisse_Dracula)
                .isCrop(bj)// 裁剪功能
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> list) {
                        Log.e("onSelected", "onSelected: pathList=" + list);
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

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Codes 1011 and 1012 fill the two galleries, and 1013 to 1016 fill one photo each. A null
        // Intent, as on cancel, returns without any change. The result types are tried in order:
        // crop, selected URIs, captured image, captured video; the first non-null one is used.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1011:

                File file = null;
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> path2 = Matisse.obtainSelectUriResult(data);
                    String pathpath1 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);

                    if (cropPath != null) {
                        file = new File(cropPath);
                        String path = file.getPath();
                        // The last entry is removed on the assumption that it is the add tile,
                        // then the new entries are appended. For example, [a, ""] plus two picks
                        // becomes [a], then [a, b, c], then [a, b, c, ""] because 3 < 9. With 8
                        // images and a tile, only 1 pick is allowed, giving 9 images and no tile.
                        listzuopin1.remove(listzuopin1.size() - 1);
                        listzuopin1.add(new PicVidBean(path, selectMode));
                        if (listzuopin1.size() < 9 && selectMode == 1) {
                            listzuopin1.add(new PicVidBean("", 0));
                        }
                        recyclerAdapterzuopin1.notifyDataSetChanged();
                    } else if (path2 != null) {
                        listzuopin1.remove(listzuopin1.size() - 1);
                        for (int i = 0; i < path2.size(); i++) {
                            // Each content URI is turned into a file path with
                            // getFilePathFromContentUri, because the gallery entries and later
                            // uploads work with file paths.
                            String path = getFilePathFromContentUri(path2.get(i), getContentResolver());
                            listzuopin1.add(new PicVidBean(path, selectMode));
                        }
                        if (listzuopin1.size() < 9 && selectMode == 1) {
                            listzuopin1.add(new PicVidBean("", 0));
                        }

                        recyclerAdapterzuopin1.notifyDataSetChanged();
                    } else if (pathpath1 != null) {
                        File file1 = new File(pathpath1);
                        String path1 = file1.getPath();
                        listzuopin1.remove(listzuopin1.size() - 1);
                        listzuopin1.add(new PicVidBean(path1, selectMode));
                        if (listzuopin1.size() < 9 && selectMode == 1) {
                            listzuopin1.add(new PicVidBean("", 0));
                        }
                        recyclerAdapterzuopin1.notifyDataSetChanged();
                    } else if (pathpath2 != null) {
                        File file1 = new File(pathpath2);
                        String path1 = file1.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        listzuopin1.remove(listzuopin1.size() - 1);
                        // A captured video is tagged type 2 whatever selectMode is, which is what
                        // makes the gallery show mBf on it.
                        listzuopin1.add(new PicVidBean(path1, 2));

                        if (selectMode == 1) {
                            if (listzuopin1.size() < 9) {
                                listzuopin1.add(new PicVidBean("", 0));
                            }
                        }
                        recyclerAdapterzuopin1.notifyDataSetChanged();
                    }
                }
                break;

            case 1012:
                // file was declared under case 1011. Java's switch scope lets this case see that
                // declaration, but the variable is not definitely assigned here, so it is set
                // before use.
                file = null;
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> path2 = Matisse.obtainSelectUriResult(data);
                    String pathpath1 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);

                    if (cropPath != null) {
                        file = new File(cropPath);
                        String path = file.getPath();
                        listzuopin2.remove(listzuopin2.size() - 1);
                        listzuopin2.add(new PicVidBean(path, selectMode));
                        if (listzuopin2.size() < 9 && selectMode == 1) {
                            listzuopin2.add(new PicVidBean("", 0));
                        }
                        recyclerAdapterzuopin2.notifyDataSetChanged();
                    } else if (path2 != null) {
                        listzuopin2.remove(listzuopin2.size() - 1);
                        for (int i = 0; i < path2.size(); i++) {
                            String path = getFilePathFromContentUri(path2.get(i), getContentResolver());
                            listzuopin2.add(new PicVidBean(path, selectMode));
                        }
                        if (listzuopin2.size() < 9 && selectMode == 1) {
                            listzuopin2.add(new PicVidBean("", 0));
                        }

                        recyclerAdapterzuopin2.notifyDataSetChanged();
                    } else if (pathpath1 != null) {
                        File file1 = new File(pathpath1);
                        String path1 = file1.getPath();
                        listzuopin2.remove(listzuopin2.size() - 1);
                        listzuopin2.add(new PicVidBean(path1, selectMode));
                        if (listzuopin2.size() < 9 && selectMode == 1) {
                            listzuopin2.add(new PicVidBean("", 0));
                        }
                        recyclerAdapterzuopin2.notifyDataSetChanged();
                    } else if (pathpath2 != null) {
                        File file1 = new File(pathpath2);
                        String path1 = file1.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        listzuopin2.remove(listzuopin2.size() - 1);
                        listzuopin2.add(new PicVidBean(path1, 2));

                        if (selectMode == 1) {
                            if (listzuopin2.size() < 9) {
                                listzuopin2.add(new PicVidBean("", 0));
                            }
                        }
                        recyclerAdapterzuopin2.notifyDataSetChanged();
                    }
                }
                break;
            case 1013://手持
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> mSelected = Matisse.obtainSelectUriResult(data);
                    String path2 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);
                    File file1 = null;
                    if (cropPath != null) {
                        file1 = new File(cropPath);
                        String path = file1.getPath();

                        bendishouchi = path;
                    } else if (mSelected != null) {
                        // Only the first selected URI is used, which matches the one-item limit
                        // that sele1 is given for codes 1013 to 1016.
                        bendishouchi = getFilePathFromContentUri(mSelected.get(0), getContentResolver());
                    } else if (path2 != null) {
                        String path = new File(path2).getPath();
                        bendishouchi = path;
                    } else if (pathpath2 != null) {
                        File videoFile = new File(pathpath2);
                        String path1 = videoFile.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        bendishouchi = path1;
                    }
                    // Loads whatever path is now stored. If none of the four result types was
                    // present, bendishouchi keeps its earlier value and that image is shown again.
                    Glide.with(this).load(bendishouchi).into(mShouchiImage);
                }
                break;
            case 1014://正面
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> mSelected = Matisse.obtainSelectUriResult(data);
                    String path2 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);
                    File file1 = null;
                    if (cropPath != null) {
                        file1 = new File(cropPath);
                        String path = file1.getPath();

                        bendizheng = path;
                    } else if (mSelected != null) {
                        bendizheng = getFilePathFromContentUri(mSelected.get(0), getContentResolver());
                    } else if (path2 != null) {
                        String path = new File(path2).getPath();
                        bendizheng = path;
                    } else if (pathpath2 != null) {
                        File videoFile = new File(pathpath2);
                        String path1 = videoFile.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        bendizheng = path1;
                    }
                    Glide.with(this).load(bendizheng).into(mZhengImage);
                }
                break;
            case 1015://反面
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> mSelected = Matisse.obtainSelectUriResult(data);
                    String path2 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);
                    File file1 = null;
                    if (cropPath != null) {
                        file1 = new File(cropPath);
                        String path = file1.getPath();

                        bendifan = path;
                    } else if (mSelected != null) {
                        bendifan = getFilePathFromContentUri(mSelected.get(0), getContentResolver());
                    } else if (path2 != null) {
                        String path = new File(path2).getPath();
                        bendifan = path;
                    } else if (pathpath2 != null) {
                        File videoFile = new File(pathpath2);
                        String path1 = videoFile.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        bendifan = path1;
                    }
                    Glide.with(this).load(bendifan).into(mFanImage);
                }
                break;
            case 1016://公函
                if (data == null) {
                    return;
                } else {
                    String cropPath = Matisse.obtainCropResult(data);
                    List<Uri> mSelected = Matisse.obtainSelectUriResult(data);
                    String path2 = Matisse.obtainCaptureImageResult(data);//拍照
                    String pathpath2 = Matisse.obtainCaptureVideoResult(data);
                    File file1 = null;
                    if (cropPath != null) {
                        file1 = new File(cropPath);
                        String path = file1.getPath();
                        Log.e("TTTTTT67", path);
                        bendigonghan = path;
                    } else if (mSelected != null) {
                        bendigonghan = getFilePathFromContentUri(mSelected.get(0), getContentResolver());
                        Log.e("TTTTTT67", bendigonghan+"");
                    } else if (path2 != null) {
                        String path = new File(path2).getPath();
                        Log.e("TTTTTT67", path);
                        bendigonghan = path;
                    } else if (pathpath2 != null) {
                        File videoFile = new File(pathpath2);
                        String path1 = videoFile.getPath();

                        Log.e("TTTTTT67", pathpath2);
                        Log.e("TTTTTT67", path1);
                        bendigonghan = path1;
                    }
                    Glide.with(this).load(bendigonghan).into(mGHImage);
                }
                break;
        }
    }

    /*content转真实path*/
    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver) {
        // Queries the URI for the MediaStore DATA column and returns the value in the first row.
        // The cursor is closed before returning.
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    private void initView(final ScrollPickerView cityPicker, final ScrollPickerView areaPicker) {
        // First column, showing citylist with five visible rows. Each scroll reads the Bean stored
        // as the row's tag, sets cityid and cityname from it, refills citylist1 and rebuilds the
        // second column. Until the second column reports a row, cityid is therefore the first
        // column entry's id.
        mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this)
                .setDataList(citylist)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView) {
                        citylist.Bean data = (citylist.Bean) currentItemView.getTag();
                        if (data != null) {
                            cityid = "" + data.getId();
                            cityname = "" + data.getName();

                            citylist1.clear();
                            citylist1.addAll(data.getChildren());
                            if (citylist1.size() == 0) {
                                citylist1.add(new citylist.Bean.ChildrenBean(data.getId(), data.getName()));
                            }
                            if (citylist1.get(0).getName().length() < 4)
                                citylist1.get(0).setName(citylist1.get(0).getName());
                            initView1(areaPicker);
                        }
                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View currentItemView) {

                    }
                })
                .build();
        cityPicker.setAdapter(mScrollPickerAdapter);
    }

    private void initView1(ScrollPickerView cityPicker) {
        // Second column, showing citylist1. Its scroll listener replaces cityid with the child's
        // id. cityname changes only when the child has a non-empty name, otherwise it keeps the
        // name set from the first column.
        mScrollPickerAdapter1 = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(this)
                .setDataList(citylist1)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider1())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView) {
                        citylist.Bean.ChildrenBean data = (citylist.Bean.ChildrenBean) currentItemView.getTag();
                        if (data != null) {
                            cityid = "" + data.getId();
                            if (!TextUtils.isEmpty(data.getName()))
                                cityname = "" + data.getName();
                        }
                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View currentItemView) {

                    }
                })
                .build();
        cityPicker.setAdapter(mScrollPickerAdapter1);
    }

    private void initData(final ScrollPickerView cityPicker, final ScrollPickerView areaPicker) {
        // Both branches make the same call, so initView runs whatever the list size.
        if (citylist.size() < 1) {

            //初始化数据
            initView(cityPicker, areaPicker);

        } else {
            initView(cityPicker, areaPicker);
        }
    }

    /**
     * cityid is updated as the columns scroll, before 确定 is pressed. 取消 puts back the cityid and
     * cityname held when the popup opened, then dismisses the popup. 确定 copies only cityname into mCity.
     */
    void showCityPicker() {
        final String oldcityid = cityid;
        final String oldcityname = cityname;
        // R.layout.ct holds the two ScrollPickerViews and the 取消 and 确定 buttons. Each call
        // inflates a new view, so no picker state carries over from an earlier popup apart from
        // the lists and the cityid and cityname fields.
        final View view = LayoutInflater.from(this).inflate(R.layout.ct, null, false);
        final ScrollPickerView cityPicker = view.findViewById(R.id.scroll_picker_view);
        cityPicker.setLayoutManager(new LinearLayoutManager(this));
        final ScrollPickerView areaPicker = view.findViewById(R.id.scroll_picker_view1);
        areaPicker.setLayoutManager(new LinearLayoutManager(this));
        //初始化数据
        initData(cityPicker, areaPicker);

        //选择城市初始化数据
        initView(cityPicker, areaPicker);

        //选择区域
        initView1(areaPicker);

        TextView quxiao = view.findViewById(R.id.nQuxiao);
        TextView queding = view.findViewById(R.id.nQueding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityid = oldcityid;
                cityname = oldcityname;
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCity.setText(cityname);
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
        // Full width and wrap height, with the background dimmed to 0.7. The popup is shown
        // centred over mAll, and the built window is stored so the buttons can dismiss it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setBgDarkAlpha(0.7f)
                .create().showAtLocation(mAll, Gravity.CENTER, 0, 0);//弹出的位置
    }

    private void setRenzhi() {
        // Shows the checked icon on mShi when renzhi is true and on mFou otherwise, so exactly one
        // of the two appears checked.
        if (renzhi) {
            mShi.setImageResource(R.mipmap.ruzhishi);
            mFou.setImageResource(R.mipmap.ruzhufou);
        } else {
            mShi.setImageResource(R.mipmap.ruzhufou);
            mFou.setImageResource(R.mipmap.ruzhishi);
        }
    }

    void setXs(int pos) {
        // Shows exactly one of the three panels for pos 0, 1 or 2. Any other value leaves
        // visibility as it was.
        if (pos == 0) {
            mBuzhou1.setVisibility(View.VISIBLE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (pos == 1) {
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.VISIBLE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (pos == 2) {
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.VISIBLE);
        }
    }

    private void getData(int put) {
        // put 0 clears both galleries back to a single add tile. It must run after setRecycle and
        // setRecycle2, since it notifies their adapters.
        if (put == 0) {
            listzuopin1.clear();
            listzuopin1.add(new PicVidBean("", 0));
            recyclerAdapterzuopin1.notifyDataSetChanged();
            listzuopin2.clear();
            listzuopin2.add(new PicVidBean("", 0));
            recyclerAdapterzuopin2.notifyDataSetChanged();
        }
        if (put == 1) {
            // On a successful reply the list is cleared and refilled, then its adapter is
            // notified. A reply that is not successful shows its message. onFail is not overridden
            // here, so failures take HttpCallback's own handling.
            EasyHttp.post(this).api(new fuwulist())
                    .request(new HttpCallback<HttpData<List<fuwulist.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<fuwulist.Bean>> data) {
                            if (data.isSuccess()) {
                                listfuwu.clear();
                                if (data != null && data.getResult() != null) {
                                    if (data.getResult().size() > 0) {
                                        listfuwu.addAll(data.getResult());
                                    }
                                }
                                recyclerAdapterfuwu.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(data.getMsg());
                            }

                        }
                    });
        }
        if (put == 2) {
            // Same pattern as the services load. A successful but empty result leaves
            // listshanchang empty, which lets the mShc tap fetch again.
            EasyHttp.post(this).api(new shanchanglist("" + shanchangtype))
                    .request(new HttpCallback<HttpData<List<shanchanglist.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<shanchanglist.Bean>> data) {
                            if (data.isSuccess()) {
                                listshanchang.clear();
                                if (data != null && data.getResult() != null) {
                                    if (data.getResult().size() > 0) {
                                        listshanchang.addAll(data.getResult());
                                    }
                                }
                                recyclerAdaptershanchang.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    });
        }

        if (put == 3) {
            // Five fixed ranges. Step three sends the ticked one as its 1-based index, so "20+" is
            // sent as "5".
            listxiangmu.clear();
            listxiangmu.add(new XuanBean("1-5", false));
            listxiangmu.add(new XuanBean("6-10", false));
            listxiangmu.add(new XuanBean("11-15", false));
            listxiangmu.add(new XuanBean("16-20", false));
            listxiangmu.add(new XuanBean("20+", false));
            recyclerAdapterxiangmu.notifyDataSetChanged();
        }

        if (put == 4) {
            listqudao.clear();
            listqudao.add(new XuanBean("线上平台", false));
            listqudao.add(new XuanBean("线下店铺", false));
            listqudao.add(new XuanBean("熟客介绍", false));
            recyclerAdapterqudao.notifyDataSetChanged();
        }

        if (put == 5) {
            listlaiyuan.clear();
            // The first two options put the app_name string in front of fixed text. Only the
            // option's position is sent, as laiyuanid, so the label text does not reach the
            // server.
            listlaiyuan.add(new XuanBean(getResources().getString(R.string.app_name)+"微博、微信公众号", false));
            listlaiyuan.add(new XuanBean(getResources().getString(R.string.app_name)+"官方联系", false));
            listlaiyuan.add(new XuanBean("朋友推荐", false));
            listlaiyuan.add(new XuanBean("客户推荐", false));
            listlaiyuan.add(new XuanBean("同行/同事推荐", false));
            listlaiyuan.add(new XuanBean("其他", false));
            recyclerAdapterlaiyuan.notifyDataSetChanged();
        }
    }

    private void setRefresh() {
        // Both pull-to-refresh and load-more are turned off. If either gesture does fire, the
        // listeners just end it after 1000 ms without loading anything.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        //在跟随内容中
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    public static void open(int put) {
        // The step is passed under "pos", which onCreate reads to set the StepView and the visible
        // panel. open(2), for example, starts on the third panel.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", put);
        ActivityUtils.startActivity(bundle, JianliRuzhuActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status-bar mode is applied again on every resume, so it is restored after returning
        // from the picker or a preview screen.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set up in onStart, so it is applied again each time the screen becomes
        // visible. The left image finishes the activity, and the right listener does nothing.
        setTitle("");
        setRight("");
        setLeft("监理入驻");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


}
