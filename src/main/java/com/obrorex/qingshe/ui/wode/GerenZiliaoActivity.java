/*
 * Shows and edits the signed-in user's profile: nickname, sex, city, avatar and background image.
 * getData fills the screen from a profile request when the activity is created. Each tap handler
 * then sends an editInfo request with only one of its five positions filled, and updates the
 * matching view once the server reports success. Avatar and background changes go through the
 * Matisse picker and come back in onActivityResult. The image is uploaded there, and only then is
 * the returned URL written through editInfo. The city picker shares cityList, districtList, cityId
 * and cityName between its two scroll wheels and its confirm button.
 */
package com.obrorex.qingshe.ui.wode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider;
import com.obrorex.qingshe.hao.gundongdata.MyViewProvider1;
import com.obrorex.qingshe.hao.http.api.fabu.upload;
import com.obrorex.qingshe.hao.http.api.wode.citylist;
import com.obrorex.qingshe.hao.http.api.wode.editInfo;
import com.obrorex.qingshe.hao.http.api.wode.gerenzhongxin;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.library.adapter.ScrollPickerAdapter;
import com.obrorex.qingshe.hao.library.view.ScrollPickerView;
import com.obrorex.qingshe.hao.utils.FileUtil;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.utils.UriUtils;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GerenZiliaoActivity extends BaseActivity {



    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.mImage)
    RadiuImageView mImage;
    @BindView(R.id.mTouxiang)
    ImageViewPlus mTouxiang;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * Tapping this row starts the background image pick with request code 12.
     */
    @BindView(R.id.mBackImg)
    LinearLayout mBackImg;
    /**
     * Root layout used as the anchor when the nickname and city popups are shown centred on
     * screen.
     */
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    /**
     * Static entry point that launches this screen with an empty Bundle through ActivityUtils, so
     * callers need no Intent of their own.
     */
    public static void open() {

        ActivityUtils.startActivity(new Bundle(), GerenZiliaoActivity.class);
    }

    /**
     * City-wheel and district-wheel adapters; each is rebuilt whenever its wheel is set up, not
     * reused.
     */
    ScrollPickerAdapter mScrollPickerAdapter,mScrollPickerAdapter1;

    /**
     * Holds whichever popup was shown last, nickname or city; the cancel and confirm buttons of
     * both popups dismiss through this one field.
     */
    CustomPopWindow mCustomPopWindow;

    /**
     * Local file path of the most recent avatar pick, set before the upload starts and loaded into
     * mTouxiang once the profile edit succeeds.
     */
    String avatarPath="";

    /**
     * Local file path of the most recent background pick, set before the upload starts and loaded
     * into mImage once the profile edit succeeds.
     */
    String backPath="";

    /**
     * Data lists handed to the two wheel adapters. They are changed in place with clear, add and
     * addAll, so the list objects given to the adapters stay the same ones the callbacks refill.
     * districtList holds the districts of the city last chosen on the city wheel, or of the first
     * city after a fresh download.
     */
    List<citylist.Bean> cityList = new ArrayList<>();
    List<citylist.Bean.ChildrenBean> districtList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gerenziliao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // cityList starts empty here, so the first tap on mCity downloads the city list.
        cityList.clear();
        getData();

        // Request codes 11 and 12 route the picked image in onActivityResult to the avatar or
        // background branch; only the avatar pick (ishead true) is cropped.
        mTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele(1,11,true);
            }
        });
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sele(1,12,false);
            }
        });
        mSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                XPopup.Builder builder = new XPopup.Builder(GerenZiliaoActivity.this);
                // The preselected row follows the current label: empty text gives -1 so no row is
                // checked, "男" gives 0, and any other text gives 1.
                builder.asCenterList("请选择性别", new String[]{"男", "女"}, null, TextUtils.isEmpty(mSex.getText())?-1:mSex.getText().equals("男")?0:1,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, final String text) {


                                PostRequest postRequest = EasyHttp.post(GerenZiliaoActivity.this);
                                // Sex is sent in the third position as "1" for "男" and "2"
                                // otherwise, matching the mapping getData reads; the label changes
                                // only after a successful response.
                                editInfo api = new editInfo("",
                                        "", text.equals("男")?"1":"2", "", "");

                                postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(GerenZiliaoActivity.this){
                                    @Override
                                    public void onSucceed(HttpData<editInfo.Bean> result) {
                                        if (result.isSuccess()){
                                            mSex.setText(text);
                                            ToastUtils.show(result.getMsg());
                                        }else{
                                            ToastUtils.show(result.getMsg());
                                        }
                                    }
                                });


                            }
                        }).show();

            }
        });

        mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View inflate = LayoutInflater.from(GerenZiliaoActivity.this).inflate(R.layout.nicheng, null, false);


                EditText nName=inflate.findViewById(R.id.nName);
                nName.setText(mName.getText().toString());
                nName.setSelection(nName.getText().toString().length());
                // Snapshot of the nickname when the popup opens, used by the confirm button to
                // tell whether the user changed it.
                final String name = mName.getText().toString();

                TextView nQuxiao=inflate.findViewById(R.id.nQuxiao);
                TextView nQueding=inflate.findViewById(R.id.nQueding);
                nQuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCustomPopWindow != null){
                            mCustomPopWindow.dissmiss();
                        }
                    }
                });

                nQueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // A request goes out only if the text differs from the snapshot and is not
                        // empty. Confirming the same name or an empty field just closes the popup.
                        if (!name.equals(nName.getText().toString()) && !TextUtils.isEmpty(nName.getText().toString())){

                            PostRequest postRequest = EasyHttp.post(GerenZiliaoActivity.this);
                            editInfo api = new editInfo(nName.getText().toString(),
                                    "", "", "", "");

                            postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(GerenZiliaoActivity.this) {
                                @Override
                                public void onSucceed(HttpData<editInfo.Bean> result) {
                                    if (result.isSuccess()) {

                                        mName.setText(nName.getText().toString());
                                        ToastUtils.show(result.getMsg());
                                    } else {
                                        ToastUtils.show(result.getMsg());
                                    }
                                }
                            });



                        }



                        // The popup closes right away, without waiting for the asynchronous
                        // request, so the label update and toast arrive after it is gone.
                        if (mCustomPopWindow != null){
                            mCustomPopWindow.dissmiss();
                        }

                    }
                });
                // Width -1 and height -2 are the Android MATCH_PARENT and WRAP_CONTENT layout
                // values. The popup is full width, as tall as its content, over a background
                // darkened to 0.7 alpha.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(GerenZiliaoActivity.this)
                        .setView(inflate)
                        .enableBackgroundDark(true)
                        .size(-1, -2)
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAtLocation(mAll, Gravity.CENTER, 0,0);

            }
        });

        mCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The city list is downloaded only while cityList is empty. Later taps reuse it,
                // together with whatever districtList was left holding by the last wheel scroll.
                if (cityList.size()<1){

                    PostRequest api1 = EasyHttp.post(GerenZiliaoActivity.this)
                            .api(new citylist());

                    api1.request(new HttpCallback<HttpData<List<citylist.Bean>>>(GerenZiliaoActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<citylist.Bean>> result) {
                            if (result.isSuccess()){

                                // Entries are copied into the existing cityList object one by one,
                                // so the list the wheel adapter is given stays the same object.
                                cityList.clear();
                                if (result.getResult() != null){

                                    if (result.getResult() != null) {

                                        for (int i = 0; i < result.getResult().size();i++){

                                            cityList.add(result.getResult().get(i));

                                        }

                                        // districtList is reset to the first city's children so
                                        // the district wheel matches the city wheel's opening row.
                                        districtList.clear();
                                        if (cityList.size() > 0){
                                            districtList.addAll(cityList.get(0).getChildren());

                                            // A city with no children gets one district entry
                                            // built from its own id and name. The district wheel
                                            // then has a row, and confirming sends the city's own
                                            // id.
                                            if (districtList.size() == 0){

                                                districtList.add(new citylist.Bean.ChildrenBean(cityList.get(0).getId(),cityList.get(0).getName()));

                                            }

                                            // A first district name shorter than four characters
                                            // gets the R.string.kongge text added on both sides; a
                                            // two-character name becomes kongge, name, kongge.
                                            if (districtList.get(0).getName().length()< 4){

                                                districtList.get(0).setName(GerenZiliaoActivity.this.getString(R.string.kongge) + districtList.get(0).getName() + GerenZiliaoActivity.this.getString(R.string.kongge));

                                            }
                                        }
                                        showCityPicker();
                                    }
                                }
                            }else{
                                ToastUtils.show(result.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A network or parsing failure shows the exception message, and the
                            // picker is not opened.
                            ToastUtils.show(e.getMessage());
                        }
                    });



                }else{

                    showCityPicker();

                }

            }
        });

    }


    /**
     * Sends one editInfo request with all five fields, turning any null or empty argument into an
     * empty string. On success it updates only the name and sex labels, decoding sex "1" as "男"
     * and any other value as "女".
     */
    private void editZiliao(String name,String touxiang,String sex,String city,String back){


        PostRequest postRequest = EasyHttp.post(this);
        editInfo api = new editInfo(TextUtils.isEmpty(name)?"":name,
                TextUtils.isEmpty(touxiang)?"":touxiang,TextUtils.isEmpty(sex)?"":sex,
                TextUtils.isEmpty(city)?"":city,TextUtils.isEmpty(back)?"":back);

        postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(this){
            @Override
            public void onSucceed(HttpData<editInfo.Bean> result) {
                if (result.isSuccess()){

                    if (!TextUtils.isEmpty(name)) {
                        mName.setText(name);
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        mSex.setText(sex.equals("1") ? "男" : "女");
                    }
                    ToastUtils.show(result.getMsg());
                }else{
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }



    /**
     * Builds a two-wheel popup from the ct layout: the left wheel lists cityList and the right
     * wheel lists districtList. The city adapter is built first, then initView1 binds the district
     * adapter to the current districtList. Only after that are the default cityId and cityName
     * taken.
     */
    void showCityPicker(){

        View inflate = LayoutInflater.from(this).inflate(R.layout.ct, null, false);

        ScrollPickerView recyclerView = inflate.findViewById(R.id.scroll_picker_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ScrollPickerView mRecycler1 = inflate.findViewById(R.id.scroll_picker_view1);
        mRecycler1.setLayoutManager(new LinearLayoutManager(this));
        initData(recyclerView,mRecycler1);
        initView(recyclerView,mRecycler1);
        initView1(mRecycler1);
        // Both wheels open on their first rows, so that district is what a confirm without scrolling sends.
        if (!districtList.isEmpty()) {
            cityId = districtList.get(0).getId() + "";
            cityName = districtList.get(0).getName().trim();
        }


        TextView nQuxiao=inflate.findViewById(R.id.nQuxiao);
        TextView nQueding=inflate.findViewById(R.id.nQueding);

        nQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
            }
        });


        // Sends the chosen id in the fourth (city) position. The mCity label shows cityName only
        // after the server accepts it, and the popup closes without waiting for the reply.
        nQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PostRequest postRequest = EasyHttp.post(GerenZiliaoActivity.this);
                // cityId and cityName hold whatever the wheels last reported, or the first
                // district when neither has reported since the popup opened.
                editInfo api = new editInfo("", "", "", "" + cityId, "");

                postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(GerenZiliaoActivity.this) {
                    @Override
                    public void onSucceed(HttpData<editInfo.Bean> result) {
                        if (result.isSuccess()) {

                            mCity.setText(cityName);
                            ToastUtils.show(result.getMsg());
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });

                if (mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
            }
        });


        // Same full-width, darkened, centred popup as the nickname editor, stored in the shared
        // mCustomPopWindow field.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .enableBackgroundDark(true)
                .size(-1, -2)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(mAll,Gravity.CENTER,0,0);


    }


    /**
     * Builds the city wheel over cityList, with the selected row at offset 0 and five rows
     * visible. Each scroll reads the selected view's tag as a citylist.Bean and makes that city
     * the current choice. cityId points at the city until a district scroll replaces it.
     */
    private void initView(ScrollPickerView recyclerView, final ScrollPickerView mRecycler) {

        mScrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(GerenZiliaoActivity.this)
                .setDataList(cityList)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View selectView) {

                        // Views without a tag are ignored, leaving cityId, cityName and
                        // districtList as they were.
                        citylist.Bean tag = (citylist.Bean)selectView.getTag();
                        if (tag != null){

                            cityId = tag.getId()+"";
                            cityName = tag.getName()+"";

                            districtList.clear();
                            // The district list is refilled for the new city, and initView1
                            // rebuilds the district wheel so it shows the new entries. Scrolling
                            // to a city with no children leaves one district that carries the
                            // city's id and name.
                            districtList.addAll(tag.getChildren());

                            if (districtList.size() ==0){

                                districtList.add(new citylist.Bean.ChildrenBean(tag.getId(),tag.getName()));

                            }

                            if (districtList.get(0).getName().length()< 4){

                                districtList.get(0).setName(districtList.get(0).getName());

                            }

                            initView1(mRecycler);

                        }

                    }
                }).setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View selectedItemView) {
                    }
                }).build();


        recyclerView.setAdapter(mScrollPickerAdapter);
    }
    /**
     * Current picker choice shared by both wheel listeners and the confirm button. cityId is sent
     * to the server, and cityName is shown in mCity on success.
     */
    String cityId="";
    String cityName="";


    /**
     * Builds the district wheel over districtList. A district scroll with a tag always replaces
     * cityId, but replaces cityName only when the district name is non-empty. A nameless district
     * keeps the city name set by the city wheel.
     */
    private void initView1(final ScrollPickerView mRecycler1) {



        mScrollPickerAdapter1 = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<>(GerenZiliaoActivity.this)
                .setDataList(districtList)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#ededed")
                .setItemViewProvider(new MyViewProvider1())
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View selectView) {

                        citylist.Bean.ChildrenBean tag = (citylist.Bean.ChildrenBean)selectView.getTag();
                        if (tag != null){
                            cityId = tag.getId()+"";

                            if (!TextUtils.isEmpty(tag.getName())){
                                cityName = tag.getName()+"";
                            }
                        }

                    }
                }).setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View selectedItemView) {
                    }
                }).build();


        mRecycler1.setAdapter(mScrollPickerAdapter1);
    }

    /**
     * Both branches call initView the same way, so the city wheel is built whether or not cityList
     * has entries.
     */
    private void initData(ScrollPickerView recyclerView, ScrollPickerView recyclerView1) {

        if (cityList.size() < 1) {

            initView(recyclerView,recyclerView1);
        }
        else {

                initView(recyclerView,recyclerView1);

        }
    }



    /**
     * Loads the profile; onCreate is its only caller. On success it fills nickname, avatar,
     * background, sex and city, and stores the nickname and user id in UserCache. A sex value
     * other than 1 shows as "女", and an empty city shows as blank text.
     */
    private void getData() {


        PostRequest postRequest = EasyHttp.post(this);



        gerenzhongxin user = new gerenzhongxin();
        postRequest.api(user).request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<gerenzhongxin.Bean> gerenzhongxinHttpData) {
                if (gerenzhongxinHttpData.isSuccess()){

                    mName.setText(gerenzhongxinHttpData.getResult().getNickName()+"");
                    UserCache.getInstance().setName(gerenzhongxinHttpData.getResult().getNickName()+"");

                    ImageUtil.setIMG(GerenZiliaoActivity.this,gerenzhongxinHttpData.getResult().getAvatarUrl(),mTouxiang);
                    ImageUtil.setIMG(GerenZiliaoActivity.this,gerenzhongxinHttpData.getResult().getBackimg(),mImage);
                    UserCache.getInstance().setUid(gerenzhongxinHttpData.getResult().getId());


                    mSex.setText(gerenzhongxinHttpData.getResult().getSex() == 1 ? "男" : "女");


                    mCity.setText(!TextUtils.isEmpty(gerenzhongxinHttpData.getResult().getCity())?gerenzhongxinHttpData.getResult().getCity():"");

                }else{
                    ToastUtils.show(gerenzhongxinHttpData.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Opens the Matisse picker for images and returns through onActivityResult with the given
     * code. max is the selection limit and ishead switches cropping on. The selection and check
     * listeners only log, so the picked image is handled solely in onActivityResult.
     */
    private void sele(int max,int code,boolean ishead) {


        Matisse.from(GerenZiliaoActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .capture(false, CaptureMode.Image).maxSelectable(max)
                .theme(R.style.Matisse_Dracula)
                .isCrop(ishead)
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
                .forResult(code);




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Avatar result. A null intent returns with nothing changed; otherwise the image is sent
        // to setTouxiang.
        if (requestCode == 11){

            if (data == null) {
                return;
            }


            // All three Matisse lookups are read up front. The if-chain below gives the crop
            // result priority over a picked Uri, and a picked Uri priority over a camera capture;
            // if all are null nothing happens.
            String mSelected3= Matisse.obtainCropResult(data);
            List<Uri> mSelected4= Matisse.obtainSelectUriResult(data);
            String mSelected6= Matisse.obtainCaptureImageResult(data);

            if (mSelected3 != null){
                File file = new File(mSelected3);

                Log.e("TTTTTT",mSelected3);
                Log.e("TTTTTT",file.getPath());

                // avatarPath is recorded before the upload so the later success callback can show
                // this local file.
                avatarPath = file.getPath();

                setTouxiang(file);

            }else if (mSelected4 != null){

                // Only the first Uri is used, matching the one-image limit passed to sele. It is
                // resolved to a real path, decoded with getBitmap, and written to a new file named
                // from the current millisecond count followed by tx.jpg.
                File file = FileUtil.bitmapToFile( getBitmap(UriUtils.getRealPathFromURI(this,mSelected4.get(0))), System.currentTimeMillis() + "tx.jpg");

                Log.e("TTTTTT",mSelected4.get(0).toString());
                Log.e("TTTTTT",file.getPath());

                avatarPath = file.getPath();

                setTouxiang(file);

            }else if (mSelected6 != null){

                File file = new File(mSelected6);

                Log.e("TTTTTT",mSelected6);
                Log.e("TTTTTT",file.getPath());

                avatarPath = file.getPath();

                setTouxiang(file);

            }


        }else if (requestCode == 12){

            if (data == null) {
                return;
            }


            // Background picks follow the same three-way order as avatars, but store backPath and
            // go through setBack.
            String mSelected3= Matisse.obtainCropResult(data);
            List<Uri> mSelected4= Matisse.obtainSelectUriResult(data);
            String mSelected6= Matisse.obtainCaptureImageResult(data);


            if (mSelected3 != null){
                File file = new File(mSelected3);

                Log.e("TTTTTT",mSelected3);
                Log.e("TTTTTT",file.getPath());

                backPath = file.getPath();

                setBack(file);

            }else if (mSelected4 != null){



                // Same decode-and-write step as the avatar branch, with the file name ending in
                // bk.jpg instead of tx.jpg.
                File file = FileUtil.bitmapToFile( getBitmap(UriUtils.getRealPathFromURI(this,mSelected4.get(0))), System.currentTimeMillis() + "bk.jpg");

                Log.e("TTTTTT",mSelected4.get(0).toString());
                Log.e("TTTTTT",file.getPath());

                backPath = file.getPath();

                setBack(file);

            }else if (mSelected6 != null){

                File file = new File(mSelected6);

                Log.e("TTTTTT",mSelected6);
                Log.e("TTTTTT",file.getPath());

                backPath = file.getPath();

                setBack(file);

            }

        }


    }

    /**
     * Two chained requests: the file is uploaded first, and only if that succeeds is the returned
     * URL sent as the avatar (second editInfo position). The view is then filled from the local
     * avatarPath, not from the URL. A failed upload shows its message and sends no profile edit.
     */
    private void setTouxiang( File file) {

        PostRequest postRequest = EasyHttp.post(this)
                .api(new upload(file));

        postRequest.request(new HttpCallback<HttpData<upload.Bean>>(this){
            @Override
            public void onSucceed(HttpData<upload.Bean> result) {
                if (result.isSuccess()){

                    String touxiang = result.getResult().getUrl();

                    PostRequest postRequest = EasyHttp.post(GerenZiliaoActivity.this);
                    editInfo api = new editInfo("",
                            touxiang, "", "", "");

                    postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(GerenZiliaoActivity.this){
                        @Override
                        public void onSucceed(HttpData<editInfo.Bean> result) {
                            if (result.isSuccess()){

                                Glide.with(GerenZiliaoActivity.this).load(avatarPath).into(mTouxiang);

                                ToastUtils.show(result.getMsg());
                            }else{
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });




                }else{
                    ToastUtils.show(result.getMsg());
                }
            }
        });


    }
    /**
     * Same two-step chain as setTouxiang, but the uploaded URL goes in the fifth (background)
     * position of editInfo and mImage is filled from backPath. The local named touxiang here holds
     * the background URL.
     */
    private void setBack( File file) {

        PostRequest postRequest = EasyHttp.post(this)
                .api(new upload(file));

        postRequest.request(new HttpCallback<HttpData<upload.Bean>>(this){
            @Override
            public void onSucceed(HttpData<upload.Bean> result) {
                if (result.isSuccess()){

                    String touxiang = result.getResult().getUrl();

                    PostRequest postRequest = EasyHttp.post(GerenZiliaoActivity.this);
                    editInfo api = new editInfo("",
                            "", "", "", touxiang);

                    postRequest.api(api).request(new HttpCallback<HttpData<editInfo.Bean>>(GerenZiliaoActivity.this){
                        @Override
                        public void onSucceed(HttpData<editInfo.Bean> result) {
                            if (result.isSuccess()){

                                Glide.with(GerenZiliaoActivity.this).load(backPath).into(mImage);

                                ToastUtils.show(result.getMsg());
                            }else{
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });




                }else{
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }


    /**
     * Returns null without touching the file system when the path is null, empty or only
     * whitespace. Otherwise BitmapFactory.decodeFile decides, and it returns null for a file it
     * cannot decode.
     */
    public static Bitmap getBitmap(final String filePath) {
        return isSpace(filePath) ? null : BitmapFactory.decodeFile(filePath);
    }

    /**
     * True for null, for "" (the loop never runs) and for strings such as "  \t". The first
     * non-whitespace character found returns false.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Both pull gestures are switched off and the header does not shift the content, so here the
     * layout only supplies its colours. Each listener just ends its animation 1000 ms after it is
     * called.
     */
    private void setRefresh() {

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
     * The dark status bar style is applied again on every resume, such as after returning from the
     * Matisse picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }


    /**
     * The title bar is set on every start: an empty title and right text, "个人资料" on the left, a
     * back image that finishes the activity, and a right-side listener with an empty body.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //设置标题
        setTitle("");
        setRight("");
        setLeft("个人资料");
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
