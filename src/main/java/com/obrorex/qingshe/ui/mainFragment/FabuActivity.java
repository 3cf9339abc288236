/*
 * Drives a compose-and-publish screen for a post that carries either pictures or one video, plus a
 * title, body text, an optional location, a tag and a list of attached shop items. The field
 * `list` holds the chosen media, with an empty-path placeholder at the end that the grid shows as
 * an add button. Picks come back from the Matisse picker in onActivityResult under request code
 * 1011. The location, tag and item pickers return under codes 10, 11 and 12 and fill shared
 * fields. Publishing checks the inputs, then uploads every non-placeholder file in one multipart
 * POST with OkHttp, and only when the server's JSON reply gives a url does it send the post
 * through EasyHttp with that url, the collected fields and the comma-joined item ids.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.fabu;
import com.obrorex.qingshe.hao.http.api.fabu.guanlianshop;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.GifSizeFilter;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.NBPermission;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.ViewUtil;
import com.obrorex.qingshe.hao.view.ZhengImageView;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.mainFragment.fabu.GuanlianShopActivity;
import com.obrorex.qingshe.ui.mainFragment.fabu.HuatiActivity;
import com.obrorex.qingshe.ui.mainFragment.fabu.XuanzedizhiActivity;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class FabuActivity extends BaseActivity {
    /**
     * Permissions checked by sele before the picker opens; if any is missing, NBPermission is
     * asked to guide the user instead and the picker is not opened on that tap.
     */
    public static String[] permissionsLOCA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};

    /**
     * Location permissions that must all be granted before the mWeizhi click opens the location
     * picker.
     */
    public static String[] permissionsLOCA1 = new String[]{"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    @BindView(R.id.mWeizhi)
    TextView mWeizhi;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mTitle)
    EditText mTitle;
    @BindView(R.id.mText)
    EditText mText;
    @BindView(R.id.mHuati)
    TextView mHuati;
    @BindView(R.id.mGuanlian)
    TextView mGuanlian;
    @BindView(R.id.mFabu)
    TextView mFabu;
    /**
     * Media entries backing the grid; it starts as a single empty-path placeholder, and the picker
     * result handler removes the last entry before appending picks, on the assumption that the
     * last entry is that placeholder.
     */
    List<PicVidBean> list = new ArrayList<>();
    /**
     * Attached items; their ids are joined with commas and their count is sent with the post, and
     * entries with duplicate ids are removed after each merge from the picker.
     */
    List<guanlianshop.Bean> list1 = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    private CommonRecyclerAdapter recyclerAdapter1;
    private int page = 1;
    /**
     * Raw value of the "pv" extra; 1 means picture mode, and any other value takes the video
     * branches in the grid and the picker result handler.
     */
    int pickMode = 0;
    /**
     * Total picture slots; the grid computes how many more can be picked as maxnum - list.size() +
     * 1, where the +1 gives back the placeholder that the new picks replace.
     */
    int maxnum = 9;
    int mediaType = 0;

    /**
     * Starts the screen with the extras pv, name and tagid; onCreate and onStart read them through
     * getExtras(), so any other launch must supply the same keys.
     */
    public static void open(int pv, String name, String tagid) {
        Bundle bundle = new Bundle();
        bundle.putInt("pv", pv);
        bundle.putString("name", name);
        bundle.putString("tagid", tagid);
        ActivityUtils.startActivity(bundle, FabuActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fabu;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // pv 1 labels the screen for pictures; every other value gets the video label.
        setLeft(getIntent().getExtras().getInt("pv") == 1 ? "发图片" : "发视频");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        //2 视频 ； 1图片
        mediaType = getIntent().getExtras().getInt("pv") == 1 ? 1 : 2;
        String name = getIntent().getExtras().getString("name");
        String tagid = getIntent().getExtras().getString("tagid");
        // A non-empty name preselects the tag, so a post can carry tagid as huatiid without the
        // tag picker ever being opened.
        if (!TextUtils.isEmpty(name)) {
            huatiname = name;
            huatiid = tagid;
            if (TextUtils.isEmpty(name)) {
                mHuati.setText("添加话题");
                setDrawable(mHuati, R.mipmap.fbhuati, false);
            } else {
                mHuati.setText("" + huatiname);
                setDrawable(mHuati, R.mipmap.fbhuati1, true);
            }
        }
        // Screen size is kept for sizing item cards in setRecycle1; if reading it throws, both
        // values stay 0 and that resizing is skipped.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } catch (Exception e) {

        }
        // Stored as given, unlike mediaType, which folds every value other than 1 into 2.
        pickMode = getIntent().getExtras().getInt("pv");
        list.clear();
        // Both adapters must exist before getData runs, because getData calls
        // recyclerAdapter.notifyDataSetChanged() on the adapter created here.
        setRecycle();
        setRecycle1();
        setRefresh();
        getData();
        mWeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the permissions granted, a "startlocation" string is posted on the default
                // EventBus and the picker opens for request 10; otherwise only the permission
                // prompt appears and the user must tap again.
                if (XXPermissions.isGranted(FabuActivity.this, permissionsLOCA1)) {
                    EventBus.getDefault().post("startlocation");
                    Intent intent = new Intent(FabuActivity.this, XuanzedizhiActivity.class);
                    startActivityForResult(intent, 10);
                } else {
                    NBPermission.getPermission(FabuActivity.this, true, true,
                            false, "开启权限引导", "被您永久禁用的权限为发布图片或视频的必要权限，是否需要引导您去手动开启权限呢？", "确定", "取消", permissionsLOCA1);
                }
            }
        });
        mHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuActivity.this, HuatiActivity.class);
                // The chosen tag name and id come back in case 11 of onActivityResult.
                startActivityForResult(intent, 11);
            }
        });
        mGuanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FabuActivity.this, GuanlianShopActivity.class);
                // Items returned here are merged into list1 in case 12 rather than replacing it.
                startActivityForResult(intent, 12);
            }
        });
        mFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (title, text, media) and the first failure shows a toast and
                // stops the publish.
                if (TextUtils.isEmpty(mTitle.getText().toString())) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(mText.getText().toString())) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                if (list == null || list.size() < 1) {
                    ToastUtils.show("请选择" + (mediaType == 1 ? "图片" : "视频"));
                    return;
                }
                // A single entry with an empty path is just the placeholder, so nothing has been
                // picked yet.
                if (list.size() == 1) {
                    if (list.get(0).getPath().isEmpty()) {
                        ToastUtils.show("请选择" + (mediaType == 1 ? "图片" : "视频"));
                        return;
                    }
                }
                fabu();
            }
        });
    }

    //发布
    private void fabu() {
        // Copies only entries with a non-empty path, which drops the placeholder wherever it sits;
        // the size check below repeats the click handler's guard on this filtered list.
        List<PicVidBean> mlist = new ArrayList<>();
        mlist.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getPath().isEmpty()) {
                mlist.add(list.get(i));
            }
        }
        if (mlist.size() < 1) {
            ToastUtils.show("请选择" + (mediaType == 1 ? "图片" : "视频"));
            return;
        }
        List<File> file = new ArrayList<>();
        for (int rr = 0; rr < mlist.size(); rr++) {
            file.add(new File(mlist.get(rr).getPath()));
        }
        // Files go in grid order, and each index becomes part of its form field name during the
        // upload.
        upLoad2Server(file);
    }

    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * 获取本地视频时长
     *
     * @param filePath
     * @return second
     */
    public static int getLocalVideoDuration(String filePath) {
        // Any failure in setDataSource or in parsing leaves 0; a clip reporting 2500 ms returns 2,
        // since the millisecond value is integer-divided by 1000.
        int second = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //根据文件路径获取一个视频文件
            mmr.setDataSource(filePath);
            //获得该视频的长度
            second = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try { mmr.release(); } catch (IOException e) { Log.e("TAG", "release " + e); }
        }
        return second;
    }

    /**
     * 获取网络视频时长
     *
     * @param microsPath
     */
    private void getPlayTime(String microsPath) {
        // For a non-null path, the remote source is opened with a fixed User-Agent header, and the
        // duration in whole seconds plus the width and height are shown in a toast.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // 根据文件路径获取一个视频文件
            if (microsPath != null) {
                HashMap<String, String> headers = new HashMap<>();
                String ua = "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1";
                headers.put("User-Agent", ua);
                media.setDataSource(microsPath, headers);
            }
            // 获得播放时长，返回的时间单位为毫秒
            String shichang = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A null or non-numeric duration makes Long.parseLong throw, and the catch below only
            // logs that.
            ToastUtils.show("playtime:" + ((int) (Long.parseLong(shichang) / 1000)) + "w=" + width + "h=" + height);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            // release() declares IOException from API 29 on.
            try { media.release(); } catch (IOException e) { Log.e("TAG", "release " + e); }
        }
    }

    // 引用okhttp下的 okhttp3.Call
    private void upLoad2Server(List<File> list) {
        // The progress dialog stays up until one of the two OkHttp callbacks hides it; enqueue
        // runs those callbacks on a background thread, not on the main thread.
        showDialog();
        //MultipartBody.Builder实现提交多张图片、文字
        MultipartBody.Builder builder = new MultipartBody.Builder()
                //设置类型
                .setType(MultipartBody.FORM);
        for (int index = 0; index < list.size(); index++) {
            //获取文件对象
            File file = list.get(index);
            if (list != null) {
                //通过 addFormDataPart() 方法来添加文件数据
                builder.addFormDataPart("file[" + index + "]",
                        file.getName(),//文件名称
                        RequestBody.create(MediaType.parse(mediaType == 1 ? "image/*" : "video/*"), file));//文件
            }
        }
        // The upload goes to the host configured for EasyHttp, with the relative path appended
        // directly.
        String url = EasyConfig.getInstance().getServer().getHost() + "api/api/uploads";
        MultipartBody multipartBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();
        // A new client is built for each upload, with 10-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideDialog();
                // On a network failure the screen stays open and shows the exception message; the
                // post itself is not sent.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideDialog();
                // The body is parsed whatever the HTTP status is; only the JSON code field decides
                // success.
                parseJsonWithJsonObject(response);
            }
        });
    }

    /**
     * Expects an object with code and msg and, when code is "200", a result holding url; because
     * getString is followed by new JSONObject, result may be either a nested object or a
     * JSON-encoded string.
     */
    private void parseJsonWithJsonObject(Response response) throws IOException {
        String responseData = response.body().string();
        EasyLog.print(responseData);
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            // A missing code, msg, result or url key throws JSONException, which the catch turns
            // into a generic failure toast.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (code.equals("200")) {
                String result = jsonObject.getString("result");
                JSONObject jsonObject1 = new JSONObject(result);
                String url = jsonObject1.getString("url");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("返回数据为空");
                } else {
                    // Builds the id list without a leading comma; ids 7 and 12 give "7,12", and no
                    // items give "".
                    String ids = "";
                    for (int pp = 0; pp < list1.size(); pp++) {
                        if (pp == 0) {
                            ids = ids + list1.get(pp).getId();
                        } else {
                            ids = ids + "," + list1.get(pp).getId();
                        }
                    }
                    // One upload url stands for all the files; location and tag values stay ""
                    // when nothing was picked, and the item count is sent as text.
                    EasyHttp.post(FabuActivity.this).api(new fabu("" + mediaType, "" + mTitle.getText().toString(),
                            "" + url, "" + mText.getText().toString(), huatiid, ids,
                            list1.size() + "", weizhi, lat, lng)).request(new HttpCallback<HttpData<fabu.Bean>>(FabuActivity.this) {
                        @Override
                        public void onSucceed(HttpData<fabu.Bean> result) {
                            // Only a successful reply closes the screen; otherwise the server
                            // message is shown and the user can try again.
                            if (result.isSuccess()) {
                                ToastUtils.show(result.getMsg());
                                finish();
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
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

    /**
     * Filled by onActivityResult cases 10 and 11, or for the tag by the launch extras; the ""
     * defaults are sent as they are when nothing is chosen.
     */
    String weizhi = "";
    String lat = "";
    String lng = "";
    String huatiname = "";
    String huatiid = "";

    /**
     * Sets the given icon on the left, sized to its minimum dimensions, and the youjt arrow on the
     * right; callers pass isorl true once a value has been chosen, which switches the text to the
     * accent colour instead of dark grey.
     */
    private void setDrawable(TextView tv, int peopre, boolean isorl) {
        Drawable qiantianDrawable = getResources().getDrawable(peopre);
        Drawable qiantianDrawabley = getResources().getDrawable(R.mipmap.youjt);
        qiantianDrawable.setBounds(0, 0, qiantianDrawable.getMinimumWidth(), qiantianDrawable.getMinimumHeight());
        tv.setCompoundDrawables(qiantianDrawable, null, qiantianDrawabley, null);
        if (isorl) {
            tv.setTextColor(Color.parseColor("#FF27C3BC"));
        } else {
            tv.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    // 选择图片或视频
    private void sele(int maxnum, int reqcode, int type, boolean isqiehuan) {
        // Without every permission in permissionsLOCA the picker never opens; the user gets the
        // guidance dialog and must tap again.
        if (!XXPermissions.isGranted(FabuActivity.this, permissionsLOCA)) {
            NBPermission.getPermission(FabuActivity.this, true, true, false, "开启权限引导",
                    "被您永久禁用的权限为发布图片或视频的必要权限，是否需要引导您去手动开启权限呢？", "确定", "取消", permissionsLOCA);
            return;
        }
        // type 0 allows all media, 1 only images, and any other value only video, and camera
        // capture follows the same choice; up to maxnum items can be selected, and the result
        // comes back to onActivityResult under reqcode.
        Matisse.from(FabuActivity.this)
                //type = 0 全部 ， 1 = 图片 ， 其他 = 视频
                .choose(type == 0 ? MimeType.ofAll() : type == 1 ? MimeType.ofImageQs() : MimeType.ofVideoQs())
                .capture(true,
                        type == 0 ? CaptureMode.All : type == 1 ? CaptureMode.Image : CaptureMode.Video)
                .maxSelectable(maxnum)
                .theme(R.style.Matisse_Dracula)
                .isCrop(isqiehuan)//是否裁剪
                .addFilter(new GifSizeFilter(320, 320, 5242880))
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
                .forResult(reqcode);
    }

    private void setRecycle() {
        // View fields are reassigned on every bind, so the click listeners rely on the captured
        // final position rather than on these fields.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_picvid) {
            private ImageView mDel;
            private ImageView mBf;
            private LinearLayout mBack;
            private ZhengImageView mImage;

            @Override
            public void convert(ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mDel = holder.getView(R.id.mDel);
                mBf = holder.getView(R.id.mBf);
                // An empty path marks the add slot, which shows the upload image and hides the
                // delete button.
                if (TextUtils.isEmpty(list.get(position).getPath())) {
                    Glide.with(FabuActivity.this).load(R.mipmap.fbshangchuan).into(mImage);
                    mDel.setVisibility(View.GONE);
                } else {
                    Glide.with(FabuActivity.this).load(list.get(position).getPath()).into(mImage);
                    mDel.setVisibility(View.VISIBLE);
                }
                // Type 2 entries show the mBf overlay; captured videos always get 2, and gallery
                // picks take pickMode as their type, so they also get 2 in video mode.
                if (list.get(position).getType() == 2) {
                    mBf.setVisibility(View.VISIBLE);
                } else {
                    mBf.setVisibility(View.GONE);
                }
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(list.get(position).getPath())) {
                            // Example: four pictures plus the placeholder give size 5, so 9 - 5 +
                            // 1 = 5 more may be picked.
                            int maxnums = maxnum - list.size() + 1;
                            // Picture mode asks for the remaining count of images; every other
                            // mode asks for a single video; both use request code 1011 without
                            // cropping.
                            sele(pickMode == 1 ? maxnums : 1, 1011, pickMode == 1 ? 1 : 2, false);
                        } else {
                            // Picture mode resets each entry's Bd to 0 and previews the same
                            // objects without the trailing placeholder; video mode passes the
                            // tapped path along with the whole list.
                            if (pickMode == 1) {
                                List<PicVidBean> lp = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setBd(0);
                                }
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        lp.add(list.get(i));
                                    }
                                    // The placeholder can only be last, so only the final entry is
                                    // checked.
                                    if (lp.get(lp.size() - 1).getPath().isEmpty()) {
                                        lp.remove(lp.size() - 1);
                                    }
                                }
                                YulanActivity.open(1, position, "", (Serializable) lp, "no");
                            } else {
                                YulanActivity.open(2, position, "" + list.get(position).getPath(), (Serializable) list, "no");
                            }
                        }
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After removal, a placeholder is appended if the list emptied or no
                        // longer ends with one; deleting the only video in video mode turns the
                        // list into just the add slot again.
                        list.remove(position);
                        if (list.size() > 0) {
                            if (!list.get(list.size() - 1).getPath().isEmpty()) {
                                list.add(new PicVidBean("", 0));
                            }
                        } else {
                            list.add(new PicVidBean("", 0));
                        }
                        // A full refresh rebinds every row, so later clicks capture the shifted
                        // positions.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Three vertical columns in a staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRecycle1() {
        // Item cards use the same bind pattern; each card links to the item's detail screen and
        // can be removed.
        recyclerAdapter1 = new CommonRecyclerAdapter(this, list1, R.layout.activity_item_shop2) {
            private RadiuImageView mPic;
            private TextView mText;
            private TextView mName;
            private RelativeLayout mBack;
            private ImageView mDel;
            private LinearLayout mRootV;

            @Override
            public void convert(ViewHolder holder, Object item, final int position) {
                mPic = holder.getView(R.id.mPic);
                mText = holder.getView(R.id.mText);
                mName = holder.getView(R.id.mName);
                mDel = holder.getView(R.id.mDel);
                mBack = holder.getView(R.id.mBack);
                mRootV = holder.getView(R.id.mRootV);
                // When the screen size is known, each card is the screen width minus 45dp; for
                // example, 1080 px at density 3 gives about 1080 - 135 = 945 px.
                if (list1.size() > 0 && screenHeight != 0 && screenWidth != 0) {
                    RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) mRootV.getLayoutParams();
                    linearParams.width = screenWidth - ViewUtil.dip2px(45.0F);
                    mRootV.setLayoutParams(linearParams);
                }
                ImageUtil.setIMGKTSHOP(FabuActivity.this, list1.get(position).getImg(), mPic);
                mName.setText("" + list1.get(position).getTitle());
                // The price is shown after a ¥ sign exactly as the bean returns it.
                mText.setText("¥" + list1.get(position).getPrice());
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list1.remove(position);
                        notifyDataSetChanged();
                        // After a removal the item label style is refreshed so it reflects whether
                        // any items remain.
                        setGl();
                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetailActivity.open("" + list1.get(position).getId());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycler1.setLayoutManager(linearLayoutManager);
        mRecycler1.setAdapter(recyclerAdapter1);
    }

    //关联商品
    void setGl() {
        // Grey icon style with no attached items, and the accent style once at least one is
        // attached.
        if (list1 == null || list1.size() < 1) {
            setDrawable(mGuanlian, R.mipmap.fbshangpin, false);
        } else {
            setDrawable(mGuanlian, R.mipmap.fbshangpin1, true);
        }
    }

    private void getData() {
        // Resets the grid to a single placeholder, which also starts the first pick through the
        // grid click.
        list.clear();
        list.add(new PicVidBean("", 0));
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 is the media picker, 10 the location, 11 the tag and 12 the items; results without
        // data are ignored.
        switch (requestCode) {
            case 1011:
                if (data == null) {
                    return;
                }
                // Results are checked in the order crop, selected URIs, captured image, captured
                // video, and only the first non-null one is used.
                String filepath = Matisse.obtainCropResult(data);
                List<Uri> imgList = Matisse.obtainSelectUriResult(data);
                String imagePath = Matisse.obtainCaptureImageResult(data);
                String videoPath = Matisse.obtainCaptureVideoResult(data);
                if (filepath != null) {
                    File file = new File(filepath);
                    // Drops the placeholder that was tapped to open the picker before the new
                    // entry takes its place.
                    list.remove(list.size() - 1);
                    list.add(new PicVidBean(file.getPath(), pickMode));
                    // A new placeholder comes back only in picture mode while fewer than 9 entries
                    // remain; with 8 pictures one more slot appears, and with 9 none does.
                    if (list.size() < 9) {
                        if (pickMode == 1) {
                            list.add(new PicVidBean("", 0));
                        }
                    }
                    recyclerAdapter.notifyDataSetChanged();
                } else if (imgList != null) {
                    list.remove(list.size() - 1);
                    for (int i = 0; i < imgList.size(); i++) {
                        // Each selected URI is turned into a file path through the MediaStore DATA
                        // column before it is stored.
                        list.add(new PicVidBean(getFilePathFromContentUri(imgList.get(i), getContentResolver()), pickMode));
                    }
                    if (list.size() < 9) {
                        if (pickMode == 1) {
                            list.add(new PicVidBean("", 0));
                        }
                    }
                    recyclerAdapter.notifyDataSetChanged();
                } else if (imagePath != null) {
                    File file = new File(imagePath);
                    list.remove(list.size() - 1);
                    list.add(new PicVidBean(file.getPath(), pickMode));
                    if (list.size() < 9) {
                        if (pickMode == 1) {
                            list.add(new PicVidBean("", 0));
                        }
                    }
                    recyclerAdapter.notifyDataSetChanged();
                } else if (videoPath != null) {
                    File file = new File(videoPath);
                    Log.e("TTTTTT67", videoPath);
                    Log.e("TTTTTT67", file.getPath());
                    list.remove(list.size() - 1);
                    // Captured video is always stored as type 2, whatever pickMode is.
                    list.add(new PicVidBean(file.getPath(), 2));
                    if (list.size() < 9) {
                        if (pickMode == 1) {
                            list.add(new PicVidBean("", 0));
                        }
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
                break;
            case 10:
                if (data != null) {
                    // The address and coordinates come back as the extras dizhi, lat and lng; an
                    // empty address restores the default label and grey style.
                    weizhi = data.getStringExtra("dizhi");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    if (TextUtils.isEmpty(weizhi)) {
                        mWeizhi.setText("所在位置");
                        setDrawable(mWeizhi, R.mipmap.fbweizhi, false);
                    } else {
                        mWeizhi.setText("" + weizhi);
                        setDrawable(mWeizhi, R.mipmap.fbdizhi1, true);
                    }
                }
                break;
            case 11:
                if (data != null) {
                    // An empty name returned from the tag picker restores the default label, but
                    // huatiid still takes whatever id came back.
                    huatiname = data.getStringExtra("name");
                    huatiid = data.getStringExtra("id");
                    if (TextUtils.isEmpty(huatiname)) {
                        mHuati.setText("添加话题");
                        setDrawable(mHuati, R.mipmap.fbhuati, false);
                    } else {
                        mHuati.setText("" + huatiname);
                        setDrawable(mHuati, R.mipmap.fbhuati1, true);
                    }
                }
                break;
            case 12:
                if (data != null) {
                    // The returned list is appended to the existing items and then deduplicated by
                    // id, so picking the same item twice keeps one card.
                    List<guanlianshop.Bean> lbt = (List<guanlianshop.Bean>) data.getExtras().getSerializable("list");
                    list1.addAll(lbt);
                    coverDuplicate(list1);
                    recyclerAdapter1.notifyDataSetChanged();
                    setGl();
                }
                break;
        }
    }

    /**
     * 关联商品列表按 id 去重
     */
    public static void coverDuplicate(List<guanlianshop.Bean> list) {
        // On API 24 and above, a TreeSet ordered by getId keeps the first entry for each id, and
        // the list ends up sorted by id; for example, numeric ids 5, 3, 5 become 3, 5. Below API
        // 24 the list is left unchanged.
        if (list == null || list.size() < 1) {
            return;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<guanlianshop.Bean> team = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new
                        TreeSet<guanlianshop.Bean>(Comparator.comparing(p -> p.getId()))), ArrayList::new));
                list.clear();
                list.addAll(team);
            }
        }
    }

    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        // Reads the DATA column from the first row the content resolver returns for the URI.
        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    public static Bitmap getBitmap(String filePath) {
        // Null, empty or whitespace-only paths give null without trying to decode.
        return isSpace(filePath) ? null : BitmapFactory.decodeFile(filePath);
    }

    private static boolean isSpace(final String s) {
        // Returns true for null, for an empty string and for strings made only of whitespace.
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //刷新控件
    private void setRefresh() {
        // Pull-to-refresh and load-more are both turned off; the listeners below only end any
        // animation after 1000 ms.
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

}
