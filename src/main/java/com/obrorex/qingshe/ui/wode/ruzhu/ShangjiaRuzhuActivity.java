/*
 * Runs a merchant sign-up form: the user enters a name, organisation code, phone and address,
 * picks one business-licence image and submits. The image is chosen through Matisse and comes back
 * in onActivityResult, which stores its local path in bendiyyzz and shows a preview. On submit the
 * inputs are checked in order, the image is uploaded, and only after the upload returns a URL does
 * tijiao post the form, so the two requests always run in that sequence. The progress dialog shown
 * before the upload is hidden on each failure path and on final success, after which this activity
 * finishes and ZhifuActivity opens.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.fabu.upload;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.api.ruzhi.shangjia.buzhou1shop;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.StepView;
import com.hjq.http.EasyHttp;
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
import java.util.List;

import okhttp3.Call;

public final class ShangjiaRuzhuActivity extends BaseActivity {

    @BindView(R.id.sv)
    StepView stepView;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mZZJG)
    EditText mZZJG;
    @BindView(R.id.mFanImage)
    ImageView mFanImage;
    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mWxnum)
    EditText mWxnum;
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    /**
     * Local path of the chosen licence image. It stays empty until onActivityResult sets it, and
     * while it is empty the form cannot be submitted.
     */
    String bendiyyzz="";
   /**
    * Remote URL returned by the upload, which is then sent as the licence URL in the second
    * request.
    */
   String wangluoyyzz="";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_shangjiaruzhu;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();
        setRefresh();
        // The indicator gets two titles. pos from open() selects which one is current and defaults
        // to 0 when the extra is absent.
        String[] array = {"基本信息","完成"};
        stepView.setTitles(array);
        //获取传递过来数据
        Bundle bundle = getIntent().getExtras();
        int pos = bundle.getInt("pos", 0);
        stepView.setCurrentStep(pos);





        //营业执照
        mFanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests one image with request code 1011, which onActivityResult matches. Type
                // 1 limits the picker to images and image capture, and false turns off cropping.
                sele1(1, 1011, 1, false);
            }
        });

        //提交
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure with a single toast.
                // The picture check reads bendiyyzz, not the preview view.
                if (TextUtils.isEmpty(mName.getText().toString())){
                    ToastUtils.show("请输入商家名称");
                    return;
                }

                if (TextUtils.isEmpty(bendiyyzz)){
                    ToastUtils.show("请选择营业执照图片");
                    return;
                }

                if (TextUtils.isEmpty(mZZJG.getText().toString())){
                    ToastUtils.show("请输入组织机构代码");
                    return;
                }


                if (TextUtils.isEmpty(mPhone.getText().toString())){
                    ToastUtils.show("请输入手机号");
                    return;
                }

                // The format check through AppUtils.checkTelAndMob runs only after the emptiness
                // check has passed.
                if (!AppUtils.checkTelAndMob( mPhone.getText().toString())){
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(mWxnum.getText().toString())){
                    ToastUtils.show("请输入地址");
                    return;
                }

                // The dialog stays up across both requests. Each branch below that ends the flow
                // hides it.
                showDialog();
                //上传营业执照
                EasyHttp.post(ShangjiaRuzhuActivity.this)
                        .api(new upload( new File(bendiyyzz)))
                        .request(new HttpCallback<HttpData<upload.Bean>>(ShangjiaRuzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<upload.Bean> result) {
                                if (result.isSuccess()) {

                                    // The form values are read again here, when the upload
                                    // finishes, so text edited while the upload was running is
                                    // what gets submitted.
                                    wangluoyyzz=result.getResult().getUrl();
                                    final String name = mName.getText().toString();
                                    String mobile = mPhone.getText().toString();
                                    String address = mWxnum.getText().toString();
                                    String org_code = mZZJG.getText().toString();
                                    tijiao(name, wangluoyyzz, mobile, address, org_code);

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

                            // These empty overrides do not call super, so nothing from the base
                            // callback runs at start or end. The dialog is driven only by the
                            // explicit showDialog and hideDialog calls.
                            @Override
                            public void onEnd(Call call) {
                            }

                            @Override
                            public void onStart(Call call) {
                            }
                        });
            }
        });
    }

    private void tijiao(String b_name, String license_url, String mobile, String address, String org_code) {
        // The buzhou1shop constructor takes the licence URL first, then name, mobile, address and
        // code, which is a different order from this method's parameters.
        EasyHttp.post(this)
                .api(new buzhou1shop( license_url,b_name,mobile,address,org_code))
                .request(new HttpCallback<HttpData<buzhou1shop.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<buzhou1shop.Bean> result) {
                        if (result.isSuccess()) {
                            hideDialog();
                            // other_id from the response is passed to ZhifuActivity.open together
                            // with 4. Because finish runs first, going back from the next screen
                            // does not return to this form.
                            String other_id = result.getResult().getOther_id();
                            finish();

                            ZhifuActivity.open(4,other_id);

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


    private void getData() {
        EasyHttp.post(this)
                .api(new index("",""))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<index.Bean> result) {
                        if (!result.isSuccess()) {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });

    }


    /**
     * type 0 selects all media, 1 images and any other value video, and the same choice sets the
     * capture mode. For the call above, (1, 1011, 1, false) gives a single-image picker with
     * camera capture, no crop and no original-size option, which returns with code 1011. Both
     * listeners only log.
     */
    private void sele1(int maxSelect, int requestCode, int type, boolean isCrop) {
        Matisse.from(this)
                .choose(type == 0 ? MimeType.ofAll() : type == 1 ? MimeType.ofImage() : MimeType.ofVideo()) // 选择类型
                .capture(true,
                        type == 0 ? CaptureMode.All : type == 1 ? CaptureMode.Image : CaptureMode.Video) // 拍摄类型
                .maxSelectable(maxSelect) // 设置最大可选择数量
                .theme(R.style.Matisse_Dracula) // 设置主题
                .isCrop(isCrop) // 是否裁剪
                .setOnSelectedListener(new OnSelectedListener() { // 图片选择监听
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                }).originalEnable(false)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(requestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1011 is handled here. A null data Intent leaves bendiyyzz and the preview
        // unchanged.
        if (requestCode == 1011) {
            if (data == null) {
                return;
            }
            String cropPath = Matisse.obtainCropResult(data); //获取裁剪图片路径
            List<Uri> selectUri = Matisse.obtainSelectUriResult(data); // 获取我们所选择的图片
            String capturePath = Matisse.obtainCaptureImageResult(data); // 获取拍照的图片
            String captureVideoPath = Matisse.obtainCaptureVideoResult(data); // 获取拍照的视频
            //将Uri转换为File（Uri转换为path）
            if (cropPath != null) {
                File file = new File(cropPath);
                Log.e("TTTTTT67", file.getPath());
                bendiyyzz=file.getPath();
            } else if (selectUri != null) {
                bendiyyzz=getFilePathFromContentUri(selectUri.get(0), getContentResolver());
                Log.e("TTTTTT67", bendiyyzz + "");
            } else if (capturePath != null) {
                File file = new File(capturePath);
                Log.e("TTTTTT67", file.getPath());
                bendiyyzz=file.getPath();
            } else if (captureVideoPath != null) {
                File file = new File(captureVideoPath);
                Log.e("TTTTTT67", captureVideoPath);
                Log.e("TTTTTT67", file.getPath());
                bendiyyzz=file.getPath();

            }
            Glide.with(this)
                    .load(bendiyyzz)
                    .into(mFanImage);

        }
    }

    /**
     * Turns a content Uri into a file path by querying the MediaStore DATA column and reading it
     * from the first row. The cursor is closed before the path is returned.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);

        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * Pull-to-refresh and load-more are both turned off. The listeners below only end each action
     * after a 1000 ms delay.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
        //监听器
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

    /**
     * Starts this activity with pos in its extras, and onCreate reads it back as the current step;
     * for example, open(0) marks the first of the two titles.
     */
    public static void open(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        ActivityUtils.startActivity(bundle, ShangjiaRuzhuActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);//白底黑字
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The title bar is set again on each onStart. The left image closes the form, and the
        // right listener does nothing.
        setTitle("");
        setRight("");
        setLeft("商家入驻");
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
