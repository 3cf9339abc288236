/*
 * Runs a three-step designer onboarding form inside one activity, showing one panel at a time
 * under a StepView whose current step decides both the visible panel and what the Next button
 * checks and sends. Step 0 posts name, certification choice, city, phone and WeChat id through
 * buzhou1. Step 1 uploads two portfolio image sets one after the other with a raw OkHttp multipart
 * call, then posts the link and both returned URLs through buzhou2. Step 2 checks the remaining
 * profile fields, uploads four ID and letter photos in a fixed chain, then posts everything
 * through buzhou3 and hands off to ZhifuActivity. Picker results return through onActivityResult
 * under request codes 1011 to 1016 and fill the portfolio lists or the four local photo path
 * fields, while the selection lists share an isXz flag that the adapters toggle and the submit
 * code reads.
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
import com.obrorex.qingshe.hao.http.api.ruzhi.shejishi.buzhou1;
import com.obrorex.qingshe.hao.http.api.ruzhi.shejishi.buzhou2;
import com.obrorex.qingshe.hao.http.api.ruzhi.shejishi.buzhou3;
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
 * The BindView fields below refer to views inside the layout returned by getContentViewId, so an
 * id renamed in that layout must be renamed here too.
 */
public final class ShejiRuzhuActivity extends BaseActivity {


    /**
     * Its current step, 0 to 2 for the three form panels, is what the Next handler reads to choose
     * which step to check and submit; setXs mirrors the same number into panel visibility.
     */
    @BindView(R.id.sv)
    StepView stepView;

    @BindView(R.id.mSc)
    NestedScrollView mSc;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mBuzhou1)
    LinearLayout mBuzhou1;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mRenzhiShi)
    LinearLayout mRenzhiShi;
    @BindView(R.id.mShi)
    ImageView mShi;
    @BindView(R.id.mRenzhiFou)
    LinearLayout mRenzhiFou;
    @BindView(R.id.mFou)
    ImageView mFou;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.mShc)
    LinearLayout mShc;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mWxnum)
    EditText mWxnum;
    @BindView(R.id.mLink)
    EditText mLink;
    @BindView(R.id.mCopyLink)
    TextView mCopyLink;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mBuzhou2)
    LinearLayout mBuzhou2;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mNianfen)
    TextView mNianfen;
    @BindView(R.id.mXueli)
    EditText mXueli;
    @BindView(R.id.mRecyclerFuwuleixing)
    RecyclerView mRecyclerFuwuleixing;
    @BindView(R.id.mRecyclerShanchang)
    RecyclerView mRecyclerShanchang;
    @BindView(R.id.mFw)
    LinearLayout mFw;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mBanbaoMoney)
    EditText mBanbaoMoney;
    @BindView(R.id.mQuanbaoMoney)
    EditText mQuanbaoMoney;
    @BindView(R.id.mQuananMoney)
    EditText mQuananMoney;
    @BindView(R.id.mRecyclerNum)
    RecyclerView mRecyclerNum;
    @BindView(R.id.mRecyclerJiedanqudao)
    RecyclerView mRecyclerJiedanqudao;
    @BindView(R.id.mRecyclerWhere)
    RecyclerView mRecyclerWhere;
    @BindView(R.id.mShouchiImage)
    ImageView mShouchiImage;
    @BindView(R.id.mZhengImage)
    ImageView mZhengImage;
    @BindView(R.id.mFanImage)
    ImageView mFanImage;
    @BindView(R.id.mGHImage)
    ImageView mGHImage;
    @BindView(R.id.mSeeFan)
    TextView mSeeFan;
    @BindView(R.id.mSeeZheng)
    TextView mSeeZheng;
    @BindView(R.id.mSeeShouchi)
    TextView mSeeShouchi;
    @BindView(R.id.mSeeGH)
    TextView mSeeGH;
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    @BindView(R.id.mXieyi)
    TextView mXieyi;
    @BindView(R.id.mBuzhou3)
    LinearLayout mBuzhou3;


    /**
     * Certification answer for step 0: the two radio-style rows set it, setRenzhi redraws their
     * icons, and buzhou1 receives "1" for true and "2" for false.
     */
    boolean renzhi = true;
    /**
     * Top-level city entries loaded once from the citylist API; an empty list is the signal the
     * city row uses to fetch again before opening the popup.
     */
    List<citylist.Bean> citylist = new ArrayList<>();
    /**
     * Children of whichever top-level entry is shown in the first wheel; it is cleared and
     * refilled each time that wheel scrolls, and gets the parent itself as its only item when the
     * parent has no children.
     */
    List<citylist.Bean.ChildrenBean> citylist1 = new ArrayList<>();
    /**
     * Id sent with buzhou1; it is written by both wheels, so the child wheel's last scroll wins
     * over the parent's, and an empty value blocks step 0.
     */
    String cityid = "";
    /**
     * Label copied into mCity only when the popup's confirm button is pressed; cancel restores the
     * value saved when the popup opened.
     */
    String cityname = "";
    /**
     * Adapters for the two city wheels, recreated every time initView or initView1 runs rather
     * than updated in place.
     */
    ScrollPickerAdapter mScrollPickerAdapter;
    ScrollPickerAdapter mScrollPickerAdapter1;


    //步骤1
    List<PicVidBean> listzuopin1 = new ArrayList<>();
    /**
     * Each portfolio list holds the picked items followed, while it has fewer than nine entries
     * and image mode is on, by one placeholder whose path is empty; the grid draws that
     * placeholder as the add button.
     */
    List<PicVidBean> listzuopin2 = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapterzuopin1;
    private CommonRecyclerAdapter recyclerAdapterzuopin2;
    /**
     * Cap on entries per portfolio list; the add button asks the picker for maxnum minus current
     * size plus one, because the placeholder itself is counted in the size.
     */
    int maxnum1 = 9;
    int maxnum2 = 9;


    //步骤2
    //作品图片上传成功后返回的链接
    String work1 = "";
    /**
     * Filled by parseJsonWithJsonObject and parseJsonWithJsonObject2 from the url field of each
     * upload response, and sent together with the link in buzhou2.
     */
    String work2 = "";
    //复选
    List<fuwulist.Bean> listfuwu = new ArrayList<>();
    /**
     * Service types and specialties come from the server; their beans carry the isXz flag that the
     * grid rows toggle and step 2 collects into comma-separated id strings.
     */
    List<shanchanglist.Bean> listshanchang = new ArrayList<>();
    //项目数量、获知途径为单选，接单渠道为复选
    List<XuanBean> listxiangmu = new ArrayList<>();
    /**
     * Fixed option lists built in getData; listxiangmu and listlaiyuan are kept to one selection
     * by their click handlers, listqudao allows several.
     */
    List<XuanBean> listqudao = new ArrayList<>();
    List<XuanBean> listlaiyuan = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapterfuwu;
    private CommonRecyclerAdapter recyclerAdaptershanchang;
    private CommonRecyclerAdapter recyclerAdapterxiangmu;
    private CommonRecyclerAdapter recyclerAdapterqudao;
    private CommonRecyclerAdapter recyclerAdapterlaiyuan;

    //步骤三：本地图片
    String bendishouchi = "";
    /**
     * Local file paths of the four step-2 photos, set by onActivityResult for request codes 1013
     * to 1016; an empty value stops submission with a prompt for that photo.
     */
    String bendizheng = "";
    String bendifan = "";
    String bendigonghan = "";
    /**
     * Argument passed to the shanchanglist request in getData(2); nothing in this activity changes
     * it.
     */
    String shanchangtype = "1";

    //上传后的网络图片地址
    String wngluoshouchi = "";
    /**
     * Server URLs of the four photos, filled one by one as the tijiao upload chain succeeds and
     * then passed together to buzhou3.
     */
    String wngluozheng = "";
    String wngluofan = "";
    String wngluogonghan = "";

    //作品选择模式：1图片，其他为视频
    int pickMode = 1;


    /**
     * Setup order matters: the adapters must be attached before the getData calls at the end,
     * because getData notifies them directly and would hit null adapters otherwise.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();

        // Pull-to-refresh and load-more are both switched off; the layout is used only as a
        // container.
        setRefresh();

        setRecycle();
        setRecycle2();
        setRecyclefuwu();
        setRecycleshanchang();
        setRecyclexiangmu();
        setRecyclequdao();
        setRecyclelaiyuan();

        // Four titles but setXs has panels for only the first three; the last title marks
        // completion and has no form.
        String[] titles = {"基本信息", "实景作品", "公函", "完成"};
        stepView.setTitles(titles);

        // The starting step comes from the "pos" extra that open() puts in the bundle, so the form
        // can be resumed at a later step; without that extra it starts at 0.
        int step = getIntent().getExtras().getInt("pos", 0);
        stepView.setCurrentStep(step);
        setXs(step);

        // The four price fields are later passed through qudian, so a value such as "120." typed
        // here is sent as "120".
        mMoney.addTextChangedListener(new HNumberText(mMoney, 2));
        mBanbaoMoney.addTextChangedListener(new HNumberText(mBanbaoMoney, 2));
        mQuanbaoMoney.addTextChangedListener(new HNumberText(mQuanbaoMoney, 2));
        mQuananMoney.addTextChangedListener(new HNumberText(mQuananMoney, 2));

        mXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("入驻协议", "入驻协议");
            }
        });
        // Each ID photo slot opens the picker for a single image without crop; request codes 1013,
        // 1014, 1015 and 1016 map to bendishouchi, bendizheng, bendifan and bendigonghan in
        // onActivityResult.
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


        // Tapping the service or specialty area fetches its list again only when the earlier load
        // left it empty, so a failed first request can be retried by the user.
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

        // Both rows write renzhi and redraw the pair of icons, giving radio-button behaviour
        // without a RadioGroup.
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

        // Builds a new year-only picker on each tap, starting on the current year.
        mNianfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();//最大日期
                // Calendar months count from zero, so 0 here is January and the range runs from 1
                // January 1950 to the moment the picker opens.
                startDate.set(1950, 0, 1);

                TimePickerView pvCustomTime = new TimePickerBuilder(ShejiRuzhuActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // Only the four-digit year is shown, for example 2015; step 2 rejects the
                        // field while it still shows the prompt text.
                        mNianfen.setText("" + new SimpleDateFormat("yyyy").format(date));
                    }
                })

                        .setType(new boolean[]{true, false, false, false, false, false})//分别对应年月日时分秒，只显示年
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("入行年份")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setBgColor(0xFFFAFAFA)//滚轮背景颜色
                        .setDate(calendar)//默认选中当前时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvCustomTime.show();

            }
        });
        // The city list is fetched on the first tap only; later taps reuse citylist and go
        // straight to the popup.
        mCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (citylist.size() < 1) {
                    EasyHttp.post(ShejiRuzhuActivity.this)
                            .api(new citylist())
                            .request(new HttpCallback<HttpData<List<citylist.Bean>>>(ShejiRuzhuActivity.this) {
                                @Override
                                public void onSucceed(HttpData<List<citylist.Bean>> result) {
                                    if (result.isSuccess()) {
                                        // The list is cleared before the null check, so a
                                        // successful response with no result leaves it empty and
                                        // no popup is shown.
                                        citylist.clear();
                                        if (result.getResult() == null) return;
                                        for (int i = 0; i < result.getResult().size(); i++) {
                                            citylist.add(result.getResult().get(i));
                                        }

                                        // Primes the second wheel with the children of the first
                                        // entry, since that entry is what the first wheel shows on
                                        // opening; an entry without children is offered as its own
                                        // single child so the second wheel is never empty.
                                        citylist1.clear();
                                        if (citylist.size() > 0) {
                                            citylist1.addAll(citylist.get(0).getChildren());
                                            if (citylist1.size() == 0) {
                                                citylist1.add(new citylist.Bean.ChildrenBean(citylist.get(0).getId(), citylist.get(0).getName()));
                                            }
                                            //数据缺少一个字不够
                                            if (citylist1.get(0).getName().length() < 4) {
                                                // Pads only the first child's name with the kongge
                                                // string on both sides when it is shorter than four
                                                // characters; later refills in initView do not pad.
                                                citylist1.get(0).setName(getString(R.string.kongge) + citylist1.get(0).getName() + getString(R.string.kongge));
                                            }
                                        }
                                        showCityPopup();
                                    } else {
                                        ToastUtils.show(result.getMsg());
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show(e.getMessage());
                                }
                            });
                } else {
                    showCityPopup();
                }
            }
        });

        // One button drives all three steps; each branch stops at the first failed check with a
        // toast, and the step advances only inside the success callbacks of the network calls.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = stepView.getCurrentStep();
                if (pos == 0) {//步骤1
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

                        // The step index is read again inside the callback rather than reused from
                        // pos, then moved forward by one; a failed response with isSuccess false
                        // leaves the form on the same step.
                        EasyHttp.post(ShejiRuzhuActivity.this)
                                .api(new buzhou1(mName.getText().toString(), renzhi ? "1" : "2", cityid, mPhone.getText().toString(), mWxnum.getText().toString()))
                                .request(new HttpCallback<HttpData<buzhou1.Bean>>(ShejiRuzhuActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<buzhou1.Bean> result) {
                                        if (result.isSuccess()) {
                                            //发送成功，进入下一步
                                            int sp = stepView.getCurrentStep();
                                            // The modulo wraps back to 0 after the last step; from
                                            // step 0 this gives 1 and setXs then shows the
                                            // portfolio panel.
                                            stepView.setCurrentStep((sp + 1) % stepView.getStepNum());
                                            setXs(stepView.getCurrentStep());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                });
                    }
                } else if (pos == 1) {//步骤2
                    // Step 1 needs a link and two portfolio sets before anything is uploaded.
                    if (TextUtils.isEmpty(mLink.getText().toString())) {
                        ToastUtils.show("请添加作品链接");
                    } else if ((listzuopin1 == null) || (listzuopin1.size() < 7)) {
                        ToastUtils.show("作品一 请选择至少6张作品图片");
                    } else if ((listzuopin2 == null) || (listzuopin2.size() < 7)) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                    } else {
                        List<File> fileList1 = new ArrayList<File>();
                        List<PicVidBean> list = new ArrayList<>();
                        list.clear();

                        // Placeholders are skipped so only real files are uploaded; with six
                        // images and one placeholder this copies six entries.
                        for (int i = 0; i < listzuopin1.size(); i++) {
                            if (listzuopin1.get(i).getPath().isEmpty()) {

                            } else {
                                list.add(listzuopin1.get(i));
                            }
                        }
                        if (list.size() < 1) {
                            ToastUtils.show("作品一 请选择至少6张作品图片");
                            return;
                        }
                        // Each remaining path becomes a File for the multipart body; upLoad2Server
                        // then starts the chain that uploads set one, set two, and finally posts
                        // buzhou2.
                        for (int i = 0; i < list.size(); i++) {
                            File f = new File(list.get(i).getPath());
                            fileList1.add(f);
                        }
                        //上传作品
                        upLoad2Server(fileList1);
                    }
                } else if (pos == 2) {//步骤3
                    // Step 2 checks fields in screen order so the first toast matches the first
                    // empty field the user sees.
                    if (TextUtils.isEmpty(mNianfen.getText().toString()) || mNianfen.getText().equals("请选择入行年份")) {
                        ToastUtils.show("请选择入行年份");
                    } else if (TextUtils.isEmpty(mXueli.getText().toString())) {
                        ToastUtils.show("请输入学历");
                    } else {
                        String fuwutype = "";
                        List<fuwulist.Bean> list = new ArrayList<>();
                        // Selected service ids are joined with commas in list order, for example
                        // ids 3 and 5 give "3,5"; at least one is required.
                        for (int i = 0; i < listfuwu.size(); i++) {
                            if (listfuwu.get(i).isXz()) list.add(listfuwu.get(i));
                        }
                        if (list.size() < 1) {
                            ToastUtils.show("至少选择一种服务类型");
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) fuwutype += "" + list.get(i).getId();
                            else fuwutype += "," + list.get(i).getId();
                        }
                        String changjing = "";
                        List<shanchanglist.Bean> list1 = new ArrayList<>();
                        for (int i = 0; i < listshanchang.size(); i++) {
                            if (listshanchang.get(i).isXz()) list1.add(listshanchang.get(i));
                        }
                        if (list1.size() < 1) {
                            ToastUtils.show("至少选择一种擅长");
                            return;
                        }
                        for (int i = 0; i < list1.size(); i++) {
                            if (i == 0) changjing += "" + list1.get(i).getId();
                            else changjing += "," + list1.get(i).getId();
                        }
                        // Each of the four prices is required; an empty field stops submission
                        // before any upload starts.
                        if (TextUtils.isEmpty(mMoney.getText().toString())) {
                            ToastUtils.show("请输入成交价格");
                            return;
                        }
                        if (TextUtils.isEmpty(mBanbaoMoney.getText().toString())) {
                            ToastUtils.show("请输入半包造价");
                            return;
                        }
                        if (TextUtils.isEmpty(mQuanbaoMoney.getText().toString())) {
                            ToastUtils.show("请输入全包造价");
                            return;
                        }
                        if (TextUtils.isEmpty(mQuananMoney.getText().toString())) {
                            ToastUtils.show("请输入全案造价");
                            return;
                        }

                        // The project count is sent as the 1-based index of the selected option,
                        // so choosing "6-10", the second entry, sends "2".
                        String numid = "";
                        List<XuanBean> list2 = new ArrayList<>();
                        for (int i = 0; i < listxiangmu.size(); i++) {
                            if (listxiangmu.get(i).isXz()) {
                                list2.add(listxiangmu.get(i));
                                numid = "" + (i + 1);
                            }
                        }
                        if ((list2.size() < 1) || TextUtils.isEmpty(numid)) {
                            ToastUtils.show("请选择每年家装项目数量");
                            return;
                        }

                        // Channels are joined by their display names rather than ids, for example
                        // "线上平台,熟客介绍" when the first and third are selected.
                        String qudaoid = "";
                        List<XuanBean> list3 = new ArrayList<>();
                        for (int i = 0; i < listqudao.size(); i++) {
                            if (listqudao.get(i).isXz()) list3.add(listqudao.get(i));
                        }
                        if (list3.size() < 1) {
                            ToastUtils.show("至少选择一种主要接单渠道");
                            return;
                        }
                        for (int i = 0; i < list3.size(); i++) {
                            if (i == 0) qudaoid += "" + list3.get(i).getName();
                            else qudaoid += "," + list3.get(i).getName();
                        }

                        // The source option is sent as its 1-based index like numid; choosing
                        // "朋友推荐", the third entry, sends "3".
                        String laiyuanid = "";
                        List<XuanBean> list4 = new ArrayList<>();
                        for (int i = 0; i < listlaiyuan.size(); i++) {
                            if (listlaiyuan.get(i).isXz()) {
                                list4.add(listlaiyuan.get(i));
                                laiyuanid = "" + (i + 1);
                            }
                        }
                        if ((list4.size() < 1) || TextUtils.isEmpty(laiyuanid)) {
                            ToastUtils.show("请选择你是从哪获知并下载APP的");
                            return;
                        }
                        // All four local photo paths must be set before the chain in tijiao can
                        // start, since it uploads each of them in turn.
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
                        // The scroll is posted to the main thread's queue so it runs after the
                        // current event, bringing the agreement checkbox into view before the
                        // toast explains why submission stopped.
                        if (!mCheck.isChecked()) {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    mSc.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                            ToastUtils.show("请阅读并同意《示例家居认证设计师入驻协议》");
                            return;
                        }

                        // The progress dialog opened here stays up across the whole upload chain
                        // in tijiao; the failure paths there close it with hideDialog.
                        showDialog();
                        tijiao(mNianfen.getText().toString(), mXueli.getText().toString(), fuwutype, changjing, mMoney.getText().toString(), mBanbaoMoney.getText().toString(), mQuanbaoMoney.getText().toString(), mQuananMoney.getText().toString(), numid, qudaoid, laiyuanid, bendishouchi, bendizheng, bendifan, bendigonghan);
                    }
                }
            }
        });


        // The four "see" links each fetch one sample image URL from the server, wrap it as a
        // single image entry of type 1 and open it in YulanActivity at index 0.
        mSeeZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShejiRuzhuActivity.this)
                        .api(new zheng())
                        .request(new HttpCallback<HttpData<zheng.Bean>>(ShejiRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<zheng.Bean> result) {
                                // The url passes through ImageUtil.setImgUrls before display, so
                                // the server may return a partial path.
                                if (result != null && result.isSuccess()) {
                                    String pic = ImageUtil.setImgUrls(result.getResult().getUrl());
                                    List<PicVidBean> list = new ArrayList<>();
                                    list.add(new PicVidBean(pic, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) list, "no");
                                } else {
                                    ToastUtils.show(result.getMsg());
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
                EasyHttp.post(ShejiRuzhuActivity.this)
                        .api(new fan())
                        .request(new HttpCallback<HttpData<fan.Bean>>(ShejiRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<fan.Bean> result) {
                                if (result != null && result.isSuccess()) {
                                    String pic = ImageUtil.setImgUrls(result.getResult().getUrl());
                                    List<PicVidBean> list = new ArrayList<>();
                                    list.add(new PicVidBean(pic, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) list, "no");
                                } else {
                                    ToastUtils.show(result.getMsg());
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
                EasyHttp.post(ShejiRuzhuActivity.this)
                        .api(new shouchi())
                        .request(new HttpCallback<HttpData<shouchi.Bean>>(ShejiRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<shouchi.Bean> result) {
                                if (result != null && result.isSuccess()) {
                                    String pic = ImageUtil.setImgUrls(result.getResult().getUrl());
                                    List<PicVidBean> list = new ArrayList<>();
                                    list.add(new PicVidBean(pic, 1));
                                    YulanActivity.open(1, 0, "", (Serializable) list, "no");
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });
        // Unlike the sample images, the letter is opened in PdfActivity, and the copy button gets
        // its handler here.
        mSeeGH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(ShejiRuzhuActivity.this)
                        .api(new gonghan())
                        .request(new HttpCallback<HttpData<gonghan.Bean>>(ShejiRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<gonghan.Bean> result) {
                                if (result != null && result.isSuccess()) {
                                    String finalUrl = ImageUtil.setImgUrls(result.getResult().getUrl());

                                    // mCopyLink has no click handler until this request has
                                    // succeeded once; from then on it copies the latest fetched
                                    // letter URL.
                                    mCopyLink.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BaseActivity.c2c(ShejiRuzhuActivity.this, "" + finalUrl);
                                            ToastUtils.show("已复制到剪切版");
                                        }
                                    });

                                    PdfActivity.open(finalUrl, "公函");
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        });

        // Positions 0 to 5 reset the portfolio lists and load or build each option list; 1 and 2
        // are network requests that finish later, the rest complete at once.
        getData(0);
        getData(1);
        getData(2);
        getData(3);
        getData(4);
        getData(5);
    }


    //依次上传四张证件图片，全部成功后提交步骤3
    private void tijiao(String nianfen, String xueli, String fuwutype, String changjing, String mMoney, String banbao, String quanbao, String quanan, String numid, String qudao, String laiyuan, String bendishouchi, String bendizheng, String bendifan, String bendigonghan) {

        // Uploads the hand-held, front, back and letter photos strictly in that order, each
        // request started only from the previous one's success, then posts buzhou3; a failure at
        // any stage shows its message, closes the dialog and skips the later uploads.
        EasyHttp.post(ShejiRuzhuActivity.this)
                .api(new upload(new File(bendishouchi)))
                .request(new HttpCallback<HttpData<upload.Bean>>(ShejiRuzhuActivity.this) {
                    @Override
                    public void onSucceed(HttpData<upload.Bean> result) {
                        if (result.isSuccess()) {
                            // Each stage stores its URL in a field before starting the next, so
                            // the final buzhou3 call can read all four.
                            wngluoshouchi = result.getResult().getUrl();

                            EasyHttp.post(ShejiRuzhuActivity.this)
                                    .api(new upload(new File(bendizheng)))
                                    .request(new HttpCallback<HttpData<upload.Bean>>(ShejiRuzhuActivity.this) {
                                        @Override
                                        public void onSucceed(HttpData<upload.Bean> result) {
                                            if (result.isSuccess()) {
                                                wngluozheng = result.getResult().getUrl();
                                                EasyHttp.post(ShejiRuzhuActivity.this)
                                                        .api(new upload(new File(bendifan)))
                                                        .request(new HttpCallback<HttpData<upload.Bean>>(ShejiRuzhuActivity.this) {
                                                            @Override
                                                            public void onSucceed(HttpData<upload.Bean> result) {
                                                                if (result.isSuccess()) {
                                                                    wngluofan = result.getResult().getUrl();
                                                                    EasyHttp.post(ShejiRuzhuActivity.this)
                                                                            .api(new upload(new File(bendigonghan)))
                                                                            .request(new HttpCallback<HttpData<upload.Bean>>(ShejiRuzhuActivity.this) {
                                                                                @Override
                                                                                public void onSucceed(HttpData<upload.Bean> result) {
                                                                                    if (result.isSuccess()) {
                                                                                        wngluogonghan = result.getResult().getUrl();

                                                                                        //最后提交
                                                                                        EasyHttp.post(ShejiRuzhuActivity.this)
                                                                                                .api(new buzhou3(xueli, fuwutype, changjing, qudian(mMoney), qudian(banbao), qudian(quanbao), qudian(quanan), numid, qudao, laiyuan, wngluoshouchi, wngluozheng, wngluofan, wngluogonghan, nianfen))
                                                                                                .request(new HttpCallback<HttpData<buzhou3.Bean>>(ShejiRuzhuActivity.this) {
                                                                                                    // On success the form closes and ZhifuActivity opens
                                                                                                    // with 1 and the other_id from the response.
                                                                                                    @Override
                                                                                                    public void onSucceed(HttpData<buzhou3.Bean> result) {
                                                                                                        if (result.isSuccess()) {
                                                                                                            String other_id = result.getResult().getOther_id();
                                                                                                            finish();
                                                                                                            ZhifuActivity.open(1, other_id);
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onFail(Exception e) {
                                                                                                        ToastUtils.show(e.getMessage());
                                                                                                    }
                                                                                                });
                                                                                    } else {
                                                                                        // A response with isSuccess false ends the chain
                                                                                        // here with the server message.
                                                                                        hideDialog();
                                                                                        ToastUtils.show(result.getMsg());
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFail(Exception e) {
                                                                                    // onFail runs the base handling first and then
                                                                                    // closes the dialog opened before tijiao.
                                                                                    super.onFail(e);
                                                                                    hideDialog();
                                                                                }

                                                                                // onStart and onEnd are overridden with empty bodies
                                                                                // so the base callback's start and end handling does
                                                                                // not run for these upload requests.
                                                                                @Override
                                                                                public void onEnd(Call call) {
                                                                                }

                                                                                @Override
                                                                                public void onStart(Call call) {
                                                                                }
                                                                            });
                                                                } else {
                                                                    hideDialog();
                                                                    ToastUtils.show(result.getMsg());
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
                                                ToastUtils.show(result.getMsg());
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
                            ToastUtils.show(result.getMsg());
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


    //上传作品1
    private void upLoad2Server(List<File> list) {
        // Sends all portfolio-one files in a single multipart POST through its own OkHttp client
        // instead of EasyHttp; the dialog stays up until the response or failure arrives.
        showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < list.size(); i++) {
            if (list != null) {
                // Parts are named file[0], file[1] and so on with the original file names, so six
                // images produce file[0] to file[5].
                builder.addFormDataPart("file[" + i + "]", list.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), list.get(i)));
            }
        }
        // The upload path is appended to the host configured in EasyConfig, so that host must end
        // with a slash.
        String url = EasyConfig.getInstance().getServer().getHost() + "api/api/uploads";
        RequestBody body = builder.build();
        Request req = new Request.Builder().url(url).post(body).build();
        // A fresh client with ten-second connect, read and write limits is built for each call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        okHttpClient.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the dialog and toast are moved to the
                // UI thread.
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread, where blocking I/O belongs, and only the
                // finished string is handed to the UI thread.
                String body = response.body().string();
                runOnUiThread(() -> {
                    hideDialog();
                    parseJsonWithJsonObject(body);
                });
            }
        });
    }


    //上传作品2
    private void upLoad2Server2(List<File> list) {
        // Same upload as upLoad2Server for portfolio two; its response goes to
        // parseJsonWithJsonObject2, which finishes step 1.
        showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < list.size(); i++) {
            if (list != null) {
                builder.addFormDataPart("file[" + i + "]", list.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), list.get(i)));
            }
        }
        String url = EasyConfig.getInstance().getServer().getHost() + "api/api/uploads";
        RequestBody body = builder.build();
        Request req = new Request.Builder().url(url).post(body).build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        okHttpClient.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideDialog();
                    ToastUtils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                runOnUiThread(() -> {
                    hideDialog();
                    parseJsonWithJsonObject2(body);
                });
            }
        });
    }

    /**
     * Expects a JSON object whose code is "200" and whose result holds a url; a missing key throws
     * JSONException, which ends in the generic failure toast.
     */
    private void parseJsonWithJsonObject(String str) {
        EasyLog.print(str);

        try {
            JSONObject jsonObject = new JSONObject(str);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // code is read as a string, so a numeric 200 in the JSON also matches after getString
            // converts it.
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject jsonObject1 = new JSONObject(result);
                // getString on result returns the nested object's JSON text, which is parsed again
                // to reach url.
                String diqu = jsonObject1.getString("url");
                final String finalDiqu = diqu;
                if (TextUtils.isEmpty(finalDiqu)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    //保存作品1的图片链接
                    work1 = finalDiqu;
                    //接着上传作品2
                    List<File> fileList = new ArrayList<File>();
                    List<PicVidBean> list = new ArrayList<>();
                    list.clear();
                    // Rebuilds the file list for portfolio two the same way as for portfolio one,
                    // skipping the placeholder, before starting the second upload.
                    for (int i = 0; i < listzuopin2.size(); i++) {
                        if (listzuopin2.get(i).getPath().isEmpty()) {

                        } else {
                            list.add(listzuopin2.get(i));
                        }
                    }
                    // This check can only fail if portfolio two was emptied after the step-1
                    // checks passed; the chain stops without uploading.
                    if (list.size() < 1) {
                        ToastUtils.show("作品二 请选择至少6张作品图片");
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        File f = new File(list.get(i).getPath());
                        fileList.add(f);
                    }
                    //上传作品
                    upLoad2Server2(fileList);
                }

            } else {
                ToastUtils.show("" + msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据请求失败");
        }
    }

    //作品2上传完成后提交步骤2

    private void parseJsonWithJsonObject2(String str) {
        // Second half of the step-1 chain: on a url it stores work2 and posts buzhou2; any other
        // code shows the server message.
        EasyLog.print(str);

        try {
            JSONObject jsonObject = new JSONObject(str);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject jsonObject1 = new JSONObject(result);
                String diqu = jsonObject1.getString("url");
                final String finalDiqu = diqu;
                if (TextUtils.isEmpty(finalDiqu)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    //两组作品都上传完了
                    work2 = finalDiqu;
                    // Sends the link text as it is at this moment, so edits made while the uploads
                    // ran are included.
                    EasyHttp.post(ShejiRuzhuActivity.this)
                            .api(new buzhou2(mLink.getText().toString(), work1, work2))
                            .request(new HttpCallback<HttpData<buzhou2.Bean>>(ShejiRuzhuActivity.this) {
                                @Override
                                public void onSucceed(HttpData<buzhou2.Bean> result) {
                                    if (result.isSuccess()) {
                                        //发送成功，进入下一步
                                        int sp = stepView.getCurrentStep();
                                        // Advances from step 1 to step 2 the same way as step 0
                                        // does, then shows the third panel.
                                        stepView.setCurrentStep((sp + 1) % stepView.getStepNum());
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
        // Grid adapter for portfolio one; the row views are kept in adapter fields and rebound on
        // every convert call.
        recyclerAdapterzuopin1 = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listzuopin1, R.layout.item_picvid) {

            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);

                // An empty path marks the placeholder, drawn with the upload icon and without a
                // delete button.
                if (TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                    Glide.with(ShejiRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                } else {
                    ImageUtil.setBDIMG(ShejiRuzhuActivity.this, listzuopin1.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                }

                // Type 2 marks a video entry, for which the play overlay is shown.
                if (listzuopin1.get(position).getType() == 2) mBf.setVisibility(View.VISIBLE);
                else mBf.setVisibility(View.GONE);

                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listzuopin1.get(position).getPath())) {
                            int maxSelect = 1;
                            // Asks only for the free slots: with three images plus the placeholder
                            // the size is 4, so 9 - 4 + 1 = 6 more may be picked.
                            if (pickMode == 1) maxSelect = maxnum1 - listzuopin1.size() + 1;
                            // Outside image mode the picker allows a single video with mode 2;
                            // request code 1011 routes the result back to portfolio one.
                            sele1(pickMode == 1 ? maxSelect : 1, 1011, pickMode == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> list = new ArrayList<>();

                            for (int i = 0; i < listzuopin1.size(); i++) {
                                // Sets bd to 0 on every entry before handing them to the preview.
                                listzuopin1.get(i).setBd(0);
                            }

                            if (listzuopin1.size() > 0) {
                                for (int i = 0; i < listzuopin1.size(); i++) {
                                    list.add(listzuopin1.get(i));
                                }
                                // The preview list drops the trailing placeholder so the viewer
                                // shows only real items, and the tapped position still lines up
                                // because the placeholder is last.
                                if (list.get(list.size() - 1).getPath().isEmpty())
                                    list.remove(list.size() - 1);
                            }

                            YulanActivity.open(1, position, "", (Serializable) list, "no");
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After removing an item a placeholder is appended only if the list was
                        // full with nine items and none was present, or if the list became empty;
                        // otherwise the existing placeholder stays last.
                        listzuopin1.remove(position);
                        if (listzuopin1.size() > 0) {
                            if (!listzuopin1.get(listzuopin1.size() - 1).getPath().isEmpty())
                                listzuopin1.add(new PicVidBean("", 0));
                        } else listzuopin1.add(new PicVidBean("", 0));
                        // Rebinding every row refreshes the position captured by each click
                        // handler after the removal shifts indexes.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Three columns in a vertical staggered grid, so nine slots fill three rows.
        StaggeredGridLayoutManager x = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(x);
        mRecycler.setAdapter(recyclerAdapterzuopin1);
    }

    //设计服务
    private void setRecyclefuwu() {
        // Service types toggle independently; the check icon follows isXz, which step 2 reads when
        // joining ids.
        recyclerAdapterfuwu = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listfuwu, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);

                if (listfuwu.get(position).isXz()) {
                    mImage.setImageResource(R.mipmap.ruzhishi);
                } else {
                    mImage.setImageResource(R.mipmap.ruzhufou);
                }

                // Service beans expose their label through getService rather than getName.
                mName.setText("" + listfuwu.get(position).getService());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping isXz in the bean and rebinding keeps the icon and the submitted
                        // ids in step.
                        listfuwu.get(position).setXz(!listfuwu.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShejiRuzhuActivity.this);
        mRecyclerFuwuleixing.setLayoutManager(linearLayoutManager);
        mRecyclerFuwuleixing.setAdapter(recyclerAdapterfuwu);
    }

    //擅长
    private void setRecycleshanchang() {
        // Specialty rows behave like service rows, each toggling on its own, shown in three
        // columns.
        recyclerAdaptershanchang = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listshanchang, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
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
        StaggeredGridLayoutManager x = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerShanchang.setLayoutManager(x);
        mRecyclerShanchang.setAdapter(recyclerAdaptershanchang);
    }

    //每年家装项目
    private void setRecyclexiangmu() {
        // Project-count rows act as a single choice: each tap clears every flag and sets only the
        // tapped row.
        recyclerAdapterxiangmu = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listxiangmu, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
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
                        // Clearing all flags first guarantees at most one selected entry, which
                        // numid depends on.
                        for (int i = 0; i < listxiangmu.size(); i++) {
                            listxiangmu.get(i).setXz(false);
                        }
                        listxiangmu.get(position).setXz(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Two columns for the five count ranges.
        StaggeredGridLayoutManager x = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerNum.setLayoutManager(x);
        mRecyclerNum.setAdapter(recyclerAdapterxiangmu);
    }

    //接单渠道
    private void setRecyclequdao() {
        // Channel rows toggle independently, so several channels may be selected at once.
        recyclerAdapterqudao = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listqudao, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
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
        StaggeredGridLayoutManager x = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerJiedanqudao.setLayoutManager(x);
        mRecyclerJiedanqudao.setAdapter(recyclerAdapterqudao);
    }


    //获得途径
    private void setRecyclelaiyuan() {
        // Source rows act as a single choice like the project count, shown in one column.
        recyclerAdapterlaiyuan = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listlaiyuan, R.layout.item_xuanze) {

            private LinearLayout mBack;
            private ImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShejiRuzhuActivity.this);
        mRecyclerWhere.setLayoutManager(linearLayoutManager);
        mRecyclerWhere.setAdapter(recyclerAdapterlaiyuan);
    }

    private void setRecycle2() {
        // Mirrors setRecycle for portfolio two, using maxnum2, request code 1012 and the second
        // grid.
        recyclerAdapterzuopin2 = new CommonRecyclerAdapter(ShejiRuzhuActivity.this, listzuopin2, R.layout.item_picvid) {

            private LinearLayout mBack;
            private ZhengImageView mImage;
            private ImageView mDel;
            private ImageView mBf;

            @Override
            public void convert(ViewHolder holder, final Object model, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);

                if (TextUtils.isEmpty(listzuopin2.get(position).getPath())) {
                    Glide.with(ShejiRuzhuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                } else {
                    ImageUtil.setBDIMG(ShejiRuzhuActivity.this, listzuopin2.get(position).getPath(), mImage);
                    mDel.setVisibility(View.VISIBLE);
                }

                if (listzuopin2.get(position).getType() == 2) mBf.setVisibility(View.VISIBLE);
                else mBf.setVisibility(View.GONE);

                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(listzuopin2.get(position).getPath())) {
                            int maxSelect = 1;
                            // Free-slot count uses the same arithmetic as portfolio one.
                            if (pickMode == 1) maxSelect = maxnum2 - listzuopin2.size() + 1;

                            sele1(pickMode == 1 ? maxSelect : 1, 1012, pickMode == 1 ? 1 : 2, false);
                        } else {
                            List<PicVidBean> list = new ArrayList<>();
                            for (int i = 0; i < listzuopin2.size(); i++) {
                                listzuopin2.get(i).setBd(0);
                            }

                            if (listzuopin2.size() > 0) {
                                for (int i = 0; i < listzuopin2.size(); i++) {
                                    list.add(listzuopin2.get(i));
                                }
                                if (list.get(list.size() - 1).getPath().isEmpty())
                                    list.remove(list.size() - 1);
                            }

                            YulanActivity.open(1, position, "", (Serializable) list, "no");
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listzuopin2.remove(position);
                        if (listzuopin2.size() > 0) {
                            if (!listzuopin2.get(listzuopin2.size() - 1).getPath().isEmpty())
                                listzuopin2.add(new PicVidBean("", 0));
                        } else listzuopin2.add(new PicVidBean("", 0));
                        notifyDataSetChanged();
                    }
                });
            }
        };
        StaggeredGridLayoutManager x = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler1.setLayoutManager(x);
        mRecycler1.setAdapter(recyclerAdapterzuopin2);
    }

    /**
     * Opens the picker with the Qs mime sets and a GifSizeFilter of 320 by 320 and 5 MB; mode 0
     * allows any media, 1 images, anything else video, with camera capture of the matching kind.
     */
    private void sele(int maxnum, int requestCode, int pickMode, boolean iscrop) {//开启图片选择器
        Matisse.from(this)
                .choose(pickMode == 0 ? MimeType.ofAll() : (pickMode == 1 ? MimeType.ofImageQs() : MimeType.ofVideoQs()))
                .capture(true, pickMode == 0 ? CaptureMode.All : (pickMode == 1 ? CaptureMode.Image : CaptureMode.Video))
                .maxSelectable(maxnum)
                .theme(R.style.Matisse_Dracula)
                .isCrop(iscrop)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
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
     * Used by every picker entry in this activity; like sele but with the plain image and video
     * mime sets and no size filter, results arrive in onActivityResult under requestCode.
     */
    private void sele1(int maxnum, int requestCode, int pickMode, boolean iscrop) {//开启图片选择器
        Matisse.from(this)
                .choose(pickMode == 0 ? MimeType.ofAll() : (pickMode == 1 ? MimeType.ofImage() : MimeType.ofVideo()))
                .capture(true, pickMode == 0 ? CaptureMode.All : (pickMode == 1 ? CaptureMode.Image : CaptureMode.Video))
                .maxSelectable(maxnum)
                .theme(R.style.Matisse_Dracula)
                .isCrop(iscrop)
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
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
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first row
     * of the query result.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri,
                                                   ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null,
                null, null);
        // Moves to the first row before reading, since a fresh cursor starts before it.
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1011 and 1012 add to the portfolio lists; 1013 to 1016 each replace one
        // local photo path and show it in its slot.
        switch (requestCode) {
            case 1011:
                // A cancelled picker returns no data, and the handler stops without touching the
                // lists.
                if (data == null) return;
                String imagePath1 = Matisse.obtainCropResult(data);
                List<Uri> mSelected = Matisse.obtainSelectUriResult(data);
                String imagePath2 = Matisse.obtainCaptureImageResult(data);
                String videoPath = Matisse.obtainCaptureVideoResult(data);

                // Results are checked in a fixed order: crop result, selected Uris, captured
                // image, captured video; the first non-null one is used.
                if (imagePath1 != null) {
                    File file = new File(imagePath1);
                    // The trailing placeholder is removed before adding, then added back while
                    // there is room, keeping it last.
                    listzuopin1.remove(listzuopin1.size() - 1);
                    listzuopin1.add(new PicVidBean(file.getPath(), pickMode));
                    if (listzuopin1.size() < 9 && pickMode == 1)
                        listzuopin1.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (mSelected != null) {
                    listzuopin1.remove(listzuopin1.size() - 1);
                    for (int i = 0; i < mSelected.size(); i++) {
                        // Each selected Uri becomes a path entry typed with the current pickMode,
                        // so images from the gallery get type 1.
                        listzuopin1.add(new PicVidBean(getFilePathFromContentUri(mSelected.get(i), getContentResolver()), pickMode));
                    }
                    // With three images present and six picked the list reaches nine and no
                    // placeholder is added.
                    if (listzuopin1.size() < 9 && pickMode == 1)
                        listzuopin1.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (imagePath2 != null) {
                    File file = new File(imagePath2);
                    listzuopin1.remove(listzuopin1.size() - 1);
                    listzuopin1.add(new PicVidBean(file.getPath(), pickMode));
                    if (listzuopin1.size() < 9 && pickMode == 1)
                        listzuopin1.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                } else if (videoPath != null) {
                    File file = new File(videoPath);
                    Log.e("TTTTTT67", videoPath);
                    Log.e("TTTTTT67", file.getPath());
                    // A captured video is stored with type 2 so the grid shows the play overlay.
                    listzuopin1.remove(listzuopin1.size() - 1);
                    listzuopin1.add(new PicVidBean(file.getPath(), 2));
                    if (listzuopin1.size() < 9 && pickMode == 1)
                        listzuopin1.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin1.notifyDataSetChanged();
                }
                break;
            // Same handling as 1011 for portfolio two and its adapter.
            case 1012:
                if (data == null) return;
                String imagePath12 = Matisse.obtainCropResult(data);
                List<Uri> mSelected2 = Matisse.obtainSelectUriResult(data);
                String imagePath22 = Matisse.obtainCaptureImageResult(data);
                String videoPath2 = Matisse.obtainCaptureVideoResult(data);

                if (imagePath12 != null) {
                    File file = new File(imagePath12);
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), pickMode));
                    if (listzuopin2.size() < 9 && pickMode == 1)
                        listzuopin2.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (mSelected2 != null) {
                    listzuopin2.remove(listzuopin2.size() - 1);
                    for (int i = 0; i < mSelected2.size(); i++) {
                        listzuopin2.add(new PicVidBean(getFilePathFromContentUri(mSelected2.get(i), getContentResolver()), pickMode));
                    }
                    if (listzuopin2.size() < 9 && pickMode == 1)
                        listzuopin2.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (imagePath22 != null) {
                    File file = new File(imagePath22);
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), pickMode));
                    if (listzuopin2.size() < 9 && pickMode == 1)
                        listzuopin2.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                } else if (videoPath2 != null) {
                    File file = new File(videoPath2);
                    Log.e("TTTTTT67", videoPath2);
                    Log.e("TTTTTT67", file.getPath());
                    listzuopin2.remove(listzuopin2.size() - 1);
                    listzuopin2.add(new PicVidBean(file.getPath(), 2));
                    if (listzuopin2.size() < 9 && pickMode == 1)
                        listzuopin2.add(new PicVidBean("", 0));
                    recyclerAdapterzuopin2.notifyDataSetChanged();
                }
                break;

            // Only one photo is expected per slot, so a gallery selection uses its first Uri.
            case 1013:
                if (data == null) return;
                String iimagePath1 = Matisse.obtainCropResult(data);
                List<Uri> mmSelected = Matisse.obtainSelectUriResult(data);
                String iimagePath2 = Matisse.obtainCaptureImageResult(data);
                String vvideoPath = Matisse.obtainCaptureVideoResult(data);

                if (iimagePath1 != null) {
                    File file = new File(iimagePath1);
                    bendishouchi = file.getPath();
                } else if (mmSelected != null) {
                    bendishouchi = getFilePathFromContentUri(mmSelected.get(0), getContentResolver());
                } else if (iimagePath2 != null) {
                    File file = new File(iimagePath2);
                    bendishouchi = file.getPath();
                } else if (vvideoPath != null) {
                    File file = new File(vvideoPath);
                    Log.e("TTTTTT67", vvideoPath);
                    Log.e("TTTTTT67", file.getPath());
                    bendishouchi = file.getPath();
                }
                // Glide draws the chosen local path into the tapped slot; if no branch matched,
                // the earlier path is drawn again.
                Glide.with(ShejiRuzhuActivity.this).load(bendishouchi).into(mShouchiImage);
                break;
            case 1014:
                if (data == null) return;
                String iimagePath14 = Matisse.obtainCropResult(data);
                List<Uri> mmSelected4 = Matisse.obtainSelectUriResult(data);
                String iimagePath24 = Matisse.obtainCaptureImageResult(data);
                String vvideoPat4 = Matisse.obtainCaptureVideoResult(data);

                if (iimagePath14 != null) {
                    File file = new File(iimagePath14);
                    bendizheng = file.getPath();
                } else if (mmSelected4 != null) {
                    bendizheng = getFilePathFromContentUri(mmSelected4.get(0), getContentResolver());
                } else if (iimagePath24 != null) {
                    File file = new File(iimagePath24);
                    bendizheng = file.getPath();
                } else if (vvideoPat4 != null) {
                    File file = new File(vvideoPat4);
                    Log.e("TTTTTT67", vvideoPat4);
                    Log.e("TTTTTT67", file.getPath());
                    bendizheng = file.getPath();
                }
                Glide.with(ShejiRuzhuActivity.this).load(bendizheng).into(mZhengImage);
                break;
            case 1015:
                if (data == null) return;
                String iimagePath15 = Matisse.obtainCropResult(data);
                List<Uri> mmSelected5 = Matisse.obtainSelectUriResult(data);
                String iimagePath25 = Matisse.obtainCaptureImageResult(data);
                String vvideoPat5 = Matisse.obtainCaptureVideoResult(data);

                if (iimagePath15 != null) {
                    File file = new File(iimagePath15);
                    bendifan = file.getPath();
                } else if (mmSelected5 != null) {
                    bendifan = getFilePathFromContentUri(mmSelected5.get(0), getContentResolver());
                } else if (iimagePath25 != null) {
                    File file = new File(iimagePath25);
                    bendifan = file.getPath();
                } else if (vvideoPat5 != null) {
                    File file = new File(vvideoPat5);
                    Log.e("TTTTTT67", vvideoPat5);
                    Log.e("TTTTTT67", file.getPath());
                    bendifan = file.getPath();
                }
                Glide.with(ShejiRuzhuActivity.this).load(bendifan).into(mFanImage);
                break;
            case 1016:
                if (data == null) return;
                String iimagePath16 = Matisse.obtainCropResult(data);
                List<Uri> mmSelected6 = Matisse.obtainSelectUriResult(data);
                String iimagePath26 = Matisse.obtainCaptureImageResult(data);
                String vvideoPat6 = Matisse.obtainCaptureVideoResult(data);

                if (iimagePath16 != null) {
                    File file = new File(iimagePath16);
                    Log.e("TTTTTT67", file.getPath());
                    bendigonghan = file.getPath();
                } else if (mmSelected6 != null) {
                    bendigonghan = getFilePathFromContentUri(mmSelected6.get(0), getContentResolver());
                    Log.e("TTTTTT67", bendigonghan + "");
                } else if (iimagePath26 != null) {
                    File file = new File(iimagePath26);
                    Log.e("TTTTTT67", file.getPath());
                    bendigonghan = file.getPath();
                } else if (vvideoPat6 != null) {
                    File file = new File(vvideoPat6);
                    Log.e("TTTTTT67", vvideoPat6);
                    Log.e("TTTTTT67", file.getPath());
                    bendigonghan = file.getPath();
                }
                Glide.with(ShejiRuzhuActivity.this).load(bendigonghan).into(mGHImage);
                break;
        }

    }

    /**
     * Binds the top-level list to the first wheel; each scroll stop reads the entry from the
     * view's tag, sets cityid and cityname from it and rebuilds the second wheel with that entry's
     * children.
     */
    private void initView(ScrollPickerView mScrollPickerView, ScrollPickerView mScrollPickerView1) {
        mScrollPickerView.setAdapter(mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<citylist.Bean>(ShejiRuzhuActivity.this)
                .setDataList(citylist)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // The tag holds the bean of the item under the selection line; a null tag
                        // leaves the current choice as it was.
                        citylist.Bean wei = (citylist.Bean) view.getTag();
                        if (wei != null) {
                            cityid = "" + wei.getId();
                            cityname = "" + wei.getName();
                            citylist1.clear();
                            citylist1.addAll(wei.getChildren());
                            if (citylist1.size() == 0) {
                                // A parent without children becomes its own single child, so
                                // cityid stays a usable id.
                                citylist1.add(new citylist.Bean.ChildrenBean(wei.getId(), wei.getName()));
                            }
                            //数据缺少一个字不够
                            if (citylist1.get(0).getName().length() < 4) {
                                citylist1.get(0).setName(citylist1.get(0).getName());
                            }
                            // The second wheel gets a new adapter over the refilled citylist1.
                            initView1(mScrollPickerView1);

                        }
                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {

                    }
                })
                .build());
    }

    /**
     * Binds citylist1 to the second wheel; scrolling it overwrites cityid with the child id and
     * cityname with the child name when that name is not empty.
     */
    private void initView1(ScrollPickerView mScrollPickerView1) {
        mScrollPickerView1.setAdapter(mScrollPickerAdapter1 = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<citylist.Bean.ChildrenBean>(ShejiRuzhuActivity.this)
                .setDataList(citylist1)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider1())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        citylist.Bean.ChildrenBean wei1 = (citylist.Bean.ChildrenBean) view.getTag();
                        if (wei1 != null) {
                            cityid = "" + wei1.getId();
                            if (!TextUtils.isEmpty(wei1.getName())) {
                                cityname = "" + wei1.getName();
                            }
                        }
                    }


                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {

                    }
                })
                .build());
    }

    /**
     * Both branches call initView, so the wheels are bound the same way whether or not citylist
     * has entries.
     */
    private void initData(ScrollPickerView mScrollPickerView, ScrollPickerView mScrollPickerView1) {
        if (citylist.size() < 1) {
            initView(mScrollPickerView, mScrollPickerView1);
        } else {
            initView(mScrollPickerView, mScrollPickerView1);
        }
    }


    /**
     * Kept as a field so the confirm and cancel buttons, built before the window, can close it.
     */
    CustomPopWindow mCustomPopWindow;

    /**
     * The popup view is rebuilt on every open from the current lists. The label is written only on
     * confirm. Cancel closes the popup and restores the cityid and cityname from when it opened.
     */
    void showCityPopup() {
        final String oldCityid = cityid;
        final String oldCityname = cityname;
        // A new content view is inflated on each open, so no wheel state carries over between
        // openings.
        View contentView = LayoutInflater.from(ShejiRuzhuActivity.this).inflate(R.layout.ct, null, false);
        ScrollPickerView scrollPickerView1 = contentView.findViewById(R.id.scroll_picker_view);
        scrollPickerView1.setLayoutManager(new LinearLayoutManager(ShejiRuzhuActivity.this));

        ScrollPickerView scrollPickerView2 = contentView.findViewById(R.id.scroll_picker_view1);
        scrollPickerView2.setLayoutManager(new LinearLayoutManager(ShejiRuzhuActivity.this));

        // initView also runs through initData, and initView1 binds the second wheel before any
        // scroll event fills citylist1 anew.
        initData(scrollPickerView1, scrollPickerView2);
        initView(scrollPickerView1, scrollPickerView2);
        initView1(scrollPickerView2);

        TextView mQuxiao = contentView.findViewById(R.id.nQuxiao);
        TextView mQueding = contentView.findViewById(R.id.nQueding);

        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityid = oldCityid;
                cityname = oldCityname;
                // The null check covers a tap arriving before the window assignment below has
                // completed.
                if (mCustomPopWindow != null) mCustomPopWindow.dissmiss();
            }
        });
        mQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is taken from cityname at confirm time, which is whatever the last
                // wheel scroll set.
                mCity.setText("" + cityname);
                if (mCustomPopWindow != null) mCustomPopWindow.dissmiss();
            }
        });


        // Shown centred over the root layout at full width with a darkened background.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(ShejiRuzhuActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .setBgDarkAlpha(0.7f) // 设置屏幕透明度0-1.0 ，1-完全不透明
                .create().showAtLocation(mAll, Gravity.CENTER, 0, 0);

    }


    /**
     * Drops one trailing decimal point, so "120." becomes "120" while "120.5" is unchanged; an
     * empty input returns an empty string.
     */
    String qudian(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String s = str;
        if (str.endsWith(".")) s = str.substring(0, str.length() - 1);
        return "" + s;
    }

    /**
     * The chosen row gets the ruzhishi icon and the other the ruzhufou icon, the same pair the
     * option grids use.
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
     * The scroll to top is posted so it runs after the visibility changes have been laid out; a
     * pos outside 0 to 2 changes no panel.
     */
    void setXs(int pos) {
        new Handler().post(new Runnable() {
            public void run() {
                mSc.fullScroll(View.FOCUS_UP);
            }
        });
        if (pos == 0) {
            mBuzhou1.setVisibility(View.VISIBLE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (pos == 1) {
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.VISIBLE);
            mBuzhou3.setVisibility(View.GONE);
        } else if (pos == 2) {
            // Focus is cleared from the step-two panel before it is hidden so no field there keeps
            // the keyboard focus.
            mBuzhou2.clearFocus();
            mBuzhou1.setVisibility(View.GONE);
            mBuzhou2.setVisibility(View.GONE);
            mBuzhou3.setVisibility(View.VISIBLE);

            mBuzhou3.findFocus();
        }
    }

    /**
     * Each pos loads one list; 0 resets both portfolio lists to a single placeholder, so calling
     * it mid-form discards picked items.
     */
    private void getData(int pos) {
        if (pos == 0) {
            listzuopin1.clear();
            listzuopin1.add(new PicVidBean("", 0));
            recyclerAdapterzuopin1.notifyDataSetChanged();

            listzuopin2.clear();
            listzuopin2.add(new PicVidBean("", 0));
            recyclerAdapterzuopin2.notifyDataSetChanged();
        }
        if (pos == 1) {
            // The service list is replaced only on a successful response; an empty result leaves
            // it empty, which lets the mFw tap fetch it again.
            EasyHttp.post(ShejiRuzhuActivity.this)
                    .api(new fuwulist())
                    .request(new HttpCallback<HttpData<List<fuwulist.Bean>>>(ShejiRuzhuActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<fuwulist.Bean>> result) {
                            if (result.isSuccess()) {
                                listfuwu.clear();

                                if (result != null && result.getResult() != null) {
                                    if (result.getResult().size() > 0) {
                                        listfuwu.addAll(result.getResult());
                                    }
                                }
                                recyclerAdapterfuwu.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });
        }
        if (pos == 2) {
            // Specialties are requested for shanchangtype; like the service list, a failed request
            // leaves the list empty so mShc can retry.
            EasyHttp.post(ShejiRuzhuActivity.this)
                    .api(new shanchanglist("" + shanchangtype))
                    .request(new HttpCallback<HttpData<List<shanchanglist.Bean>>>(ShejiRuzhuActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<shanchanglist.Bean>> result) {
                            if (result.isSuccess()) {
                                listshanchang.clear();
                                if (result != null && result.getResult() != null) {
                                    if (result.getResult().size() > 0) {
                                        listshanchang.addAll(result.getResult());
                                    }
                                }
                                recyclerAdaptershanchang.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });
        }
        if (pos == 3) {
            listxiangmu.clear();
            // The order of these options matters, since numid sends the 1-based position of the
            // chosen one.
            listxiangmu.add(new XuanBean("1-5", false));
            listxiangmu.add(new XuanBean("6-10", false));
            listxiangmu.add(new XuanBean("11-15", false));
            listxiangmu.add(new XuanBean("16-20", false));
            listxiangmu.add(new XuanBean("20+", false));
            recyclerAdapterxiangmu.notifyDataSetChanged();
        }
        if (pos == 4) {
            listqudao.clear();
            listqudao.add(new XuanBean("线上平台", false));
            listqudao.add(new XuanBean("线下店铺", false));
            listqudao.add(new XuanBean("熟客介绍", false));
            recyclerAdapterqudao.notifyDataSetChanged();
        }
        if (pos == 5) {
            listlaiyuan.clear();
            // The first two source labels start with the app name from resources; the order fixes
            // the number sent as laiyuanid.
            listlaiyuan.add(new XuanBean("" + getResources().getString(R.string.app_name) + "微博、微信公众号", false));
            listlaiyuan.add(new XuanBean("" + getResources().getString(R.string.app_name) + "官方联系", false));
            listlaiyuan.add(new XuanBean("朋友推荐", false));
            listlaiyuan.add(new XuanBean("客户推荐", false));
            listlaiyuan.add(new XuanBean("同行/同事推荐", false));
            listlaiyuan.add(new XuanBean("其他", false));
            recyclerAdapterlaiyuan.notifyDataSetChanged();
        }
    }


    /**
     * Supplies the layout whose views the BindView fields refer to.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shejiruzhu;
    }

    /**
     * Handlers are still set so that, if refresh or load-more is turned on, each finishes after
     * one second.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否开启下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否开启上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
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
     * Starts this activity with the step to show first, read back in onCreate from the "pos"
     * extra.
     */
    public static void open(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        ActivityUtils.startActivity(bundle, ShejiRuzhuActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The status bar is set to dark mode again on each resume, since other screens may change
        // it.
        StatusBarUtil.setDarkMode(this);

    }

    @Override
    protected void onStart() {
        // Title bar texts and handlers are set on every start; the left button closes the form and
        // the right button does nothing.
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("设计师入驻");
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
