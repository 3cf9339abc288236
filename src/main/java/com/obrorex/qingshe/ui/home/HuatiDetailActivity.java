/*
 * Shows one topic: a header with its title, text, follower count and join button, above a paged,
 * refreshable list of posts under it. onCreate wires the two list-mode tabs, the publish popup and
 * the join toggle, then builds the adapter (setRecycle), the refresh handlers (setRefresh) and
 * loads the first page (getData). getData posts `type`, the intent's "id" extra and `page`, fills
 * `tag`, `tagid`, `jr` and the header from the response, then clears `list` on page 1 or appends
 * to it. Row buttons post follow, collect and like requests and, on success, patch the row in
 * `list` and redraw without reloading.
 */
package com.obrorex.qingshe.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.api.shouye.guanzhu;
import com.obrorex.qingshe.hao.http.api.shouye.huatirizhi;
import com.obrorex.qingshe.hao.http.api.shouye.jiaruhuati;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.manager.CustomLinearLayoutManager;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.utils.StringUtils;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.CustomAttachPopup;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.hao.view.ZhengRadiuImageView;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HuatiDetailActivity extends BaseActivity {
    @BindView(R.id.mGuanzhuNum)TextView mGuanzhuNum;
    @BindView(R.id.mJiaru)TextView mJiaru;
    @BindView(R.id.mText)TextView mText;
    @BindView(R.id.mTitle)TextView mTitle;
    @BindView(R.id.mRecycler)RecyclerView mRecycler;
    @BindView(R.id.mAll)RelativeLayout mAll;
    @BindView(R.id.mRefresh)SmartRefreshLayout mRefresh;
    @BindView(R.id.mRemen) TextView mRemen;
    @BindView(R.id.mZuixin) TextView mZuixin;
    @BindView(R.id.mFabu) ImageView mFabu;


    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Topic name from the latest response that carried a tag; empty until then. Each row's nHuati
     * label and the publish popup read it.
     */
    String tag="";
    /**
     * Topic id as a string, filled by getData. While it is empty the join button ignores clicks.
     */
    String tagid="";
    /**
     * Touch-down coordinates of the last ACTION_DOWN on any row's image list. All rows share these
     * two fields, and the next ACTION_UP compares against them.
     */
    float scrollX=0f;
    float scrollY=0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Opened through open(), which puts both extras. "1" hides the join button, but getData
        // sets it VISIBLE again whenever a response carries a tag, so the hiding lasts only until
        // then.
        if (getIntent().getExtras().getString("type").equals("1")){
            mJiaru.setVisibility(View.GONE);
        }else {
            mJiaru.setVisibility(View.VISIBLE);
        }
        // Order matters: getData's success callback calls recyclerAdapter.notifyDataSetChanged, so
        // the adapter must exist before the first request is sent.
        setRecycle();
        setRefresh();
        getData();

        mRemen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets page to 1, so getData's page==1 branch replaces the list
                // instead of appending the new mode's results to the old ones.
                type="1";
                page=1;
                mRemen.setTextColor(Color.parseColor("#FF27C3BC"));
                mZuixin.setTextColor(Color.parseColor("#FF333333"));
                setDrawableBottom(mRemen,R.drawable.dibulv);
                setDrawableBottom(mZuixin,R.drawable.dibunull);
                getData();

            }
        });
        mZuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the other tab with the colours and underline drawables swapped;
                // type "2" selects the other list mode on the server.
                type="2";
                page=1;
                mZuixin.setTextColor(Color.parseColor("#FF27C3BC"));
                mRemen.setTextColor(Color.parseColor("#FF333333"));
                setDrawableBottom(mZuixin,R.drawable.dibulv);
                setDrawableBottom(mRemen,R.drawable.dibunull);
                getData();
            }
        });
        mFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup receives the current tag and tagid. If no response has arrived yet,
                // both are still empty strings.
                new XPopup.Builder(HuatiDetailActivity.this)
                        .hasShadowBg(false)
                        .atView(v)  // 依附于所点击的View
                        .asCustom(new CustomAttachPopup(HuatiDetailActivity.this,tag,tagid))
                        .show();

            }
        });
        mJiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tagid)){
                    // jr false posts the join request at once. jr true first asks for
                    // confirmation. Both branches post the same jiaruhuati request with the tag
                    // id; they differ only in the value jr takes afterwards.
                    if (!jr){
                        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                                .api(new jiaruhuati(""+ tagid)))
                                .request(new HttpCallback<HttpData<index.Bean>>(HuatiDetailActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<index.Bean> result) {
                                        // jr and the label change only on a success result. A
                                        // non-success result shows no message and leaves the
                                        // button as it was.
                                        if (result.isSuccess()){
                                            jr=true;
                                            setjrzt();
                                            ToastUtils.show(result.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // A transport failure shows the exception message and
                                        // leaves jr unchanged.
                                        ToastUtils.show(e.getMessage());
                                    }
                                });

                    }else {
                        // Leaving goes through a confirm dialog. Cancel, a touch outside or back
                        // dismisses it without sending anything.
                        new UIAlertDialog.DividerIOSBuilder(HuatiDetailActivity.this)
                                .setBackgroundColor(Color.WHITE)
                                .setTitle("提示")
                                .setMessage("您确定不再加入此话题了吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setNegativeButtonTextColor(Color.parseColor("#FF999999"))
                                .setPositiveButtonTextColor(Color.parseColor("#FF27C3BC"))
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                                                .api(new jiaruhuati(""+ tagid)))
                                                .request(new HttpCallback<HttpData<index.Bean>>(HuatiDetailActivity.this) {

                                                    @Override
                                                    public void onSucceed(HttpData<index.Bean> result) {
                                                        if (result.isSuccess()){
                                                            // Success sets jr false and repaints the button
                                                            // through setjrzt, the same way the join branch does
                                                            // with true.
                                                            jr=false;
                                                            setjrzt();
                                                            ToastUtils.show(result.getMsg());
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(Exception e) {
                                                        ToastUtils.show(e.getMessage());
                                                    }
                                                });

                                            // The dialog closes right after the request is sent,
                                            // without waiting for the response, so a later failure
                                            // appears only as a toast.
                                            dialog.dismiss();
                                    }
                                }).setCancelable(true).setCanceledOnTouchOutside(true).create().show();

                    }
                }
            }
        });


    }
    /**
     * Local joined state. getData sets it from is_join, and the join or leave success callbacks
     * flip it; it picks the branch of the join click handler and the button style in setjrzt.
     */
    boolean jr=false;
    void setjrzt(){
        // Posted through runOnUiThread so the repaint runs on the main thread. getData applies the
        // same two styles inline instead of calling this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jr){
                    mJiaru.setText("取消加入");
                    mJiaru.setTextColor(Color.WHITE);
                    mJiaru.setBackgroundResource(R.drawable.yuanjiao_lv_15);

                }else{
                    mJiaru.setBackgroundResource(R.drawable.yuanjiao_white_15);
                    mJiaru.setText("加入");
                    mJiaru.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

    }


    /**
     * Backing list of the outer adapter. getData clears it on page 1 and appends later pages, and
     * row callbacks change its entries in place before redrawing.
     */
    List<huatirizhi.Bean.ListBean> list=new ArrayList<>();
    private void setRecycle() {
        // The view fields below are reassigned on every convert call, so they refer to the row
        // bound most recently. Listeners read row data through the captured position, not through
        // these fields.
        recyclerAdapter=new CommonRecyclerAdapter<huatirizhi.Bean.ListBean>(HuatiDetailActivity.this,list,R.layout.item_guanzhu1) {
            private TextView nShareNum;
            private TextView nShoucangNum;
            private TextView nZanNum;
            private CircleImageView mPic;
            private LinearLayout nShare;
            private LinearLayout nShoucang;
            private LinearLayout nZan;
            private TextView nName;
            private TextView nTime;
            private TextView nText;
            private TextView mGuanzhu;
            private TextView nDizhi;
            private TextView nHuati;
            private TextView nShopNum;
            RecyclerView nRecycler;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, huatirizhi.Bean.ListBean model, int position) {
                nShareNum=holder.getView(R.id.nShareNum);
                nShoucangNum=holder.getView(R.id.nShoucangNum);
                nZanNum=holder.getView(R.id.nZanNum);
                mPic=holder.getView(R.id.mPic);
                nName=holder.getView(R.id.nName);
                nTime=holder.getView(R.id.nTime);
                nText=holder.getView(R.id.nText);
                mGuanzhu=holder.getView(R.id.mGuanzhu);
                nDizhi=holder.getView(R.id.nDizhi);
                nHuati=holder.getView(R.id.nHuati);
                nRecycler=holder.getView(R.id.nRecycler);
                nShopNum=holder.getView(R.id.nShopNum);
                nShare=holder.getView(R.id.nShare);
                nShoucang=holder.getView(R.id.nShoucang);
                nZan=holder.getView(R.id.nZan);
                mBack=holder.getView(R.id.mBack);
                // create_time is read as seconds and multiplied by 1000 to get the milliseconds
                // Date expects. A null value leaves whatever text the view already had.
                if (list.get(position).getCreate_time()!=null)
                    nTime.setText(""+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date( Long.parseLong(list.get(position).getCreate_time())*1000)));

                // Hides the follow button for the user's own posts. The check further down runs
                // later in the same bind and sets the final visibility.
                if (UserCache.getInstance().getUid()==list.get(position).getUid()){
                    mGuanzhu.setVisibility(View.GONE);
                }else {
                    mGuanzhu.setVisibility(View.VISIBLE);
                }
                // The label shows "关注" when is_follow is empty or "0". Any other value shows
                // "取消关注".
                if (TextUtils.isEmpty(list.get(position).getIs_follow())){
                    mGuanzhu.setText("关注");
                }else{
                    if (list.get(position).getIs_follow().equals("0")){
                        mGuanzhu.setText("关注");
                    }else{
                        mGuanzhu.setText("取消关注");
                    }
                }
                // Posts a follow request for the row's author uid. position is the one captured
                // when this row was bound.
                mGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                                .api(new guanzhu(""+list.get(position).getUid())))
                                .request(new HttpCallback<HttpData<guanzhu.Bean>>(HuatiDetailActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<guanzhu.Bean> result) {
                                        // On success, the follow flag is flipped locally and the list is
                                        // redrawn, without reloading. If is_follow is null, equals
                                        // throws, the exception is swallowed and nothing is
                                        // redrawn.
                                        try {
                                            if (result.isSuccess()){
                                                list.get(position).setIs_follow(list.get(position).getIs_follow().equals("0")?"1":"0");
                                                notifyDataSetChanged();
                                            }
                                        }catch (Exception e){}

                                        // Both branches show the server message, so the result is
                                        // reported either way.
                                        if (result.isSuccess()){
                                            ToastUtils.show(result.getMsg());
                                        }else {
                                            ToastUtils.show(result.getMsg());
                                        }
                                    }
                                });

                    }
                });
                nHuati.setVisibility(View.VISIBLE);
                // The "" prefix turns a null nickname into the text "null" rather than passing
                // null to setText.
                nName.setText(""+list.get(position).getNickName());

                ImageUtil.setIMG(HuatiDetailActivity.this,list.get(position).getAvatarUrl(),mPic);
                // Tapping the avatar opens the user's own profile page when the uid matches the
                // cached uid, otherwise the author's page with that uid.
                mPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserCache.getInstance().getUid()==list.get(position).getUid()){
                            MyDetailActivity.open();
                        }else {
                            OtherDetailActivity.open(""+list.get(position).getUid());
                        }

                    }
                });
                nText.setText(""+list.get(position).getContent());

                // These two counts are set again further down, where an empty value is shown as
                // "0". The collect count is taken from the follow field.
                nZanNum.setText(""+list.get(position).getZan());
                nShoucangNum.setText(""+list.get(position).getFollow());

                // Every row shows the page's topic name rather than a value from the post itself.
                nHuati.setText(""+tag);

                // The address line is hidden when the address is empty or the literal "0", and
                // shown with the text otherwise.
                if (TextUtils.isEmpty(list.get(position).getAddress())){
                    nDizhi.setVisibility(View.GONE);
                }else{
                    if (list.get(position).getAddress().equals("0")){
                        nDizhi.setVisibility(View.GONE);
                    }else {
                        nDizhi.setVisibility(View.VISIBLE);
                        nDizhi.setText(""+list.get(position).getAddress());
                    }

                }

                // The goods count goes into the label as is, e.g. a relation_num of 3 shows
                // "商品(3)".
                nShopNum.setText("商品("+list.get(position).getRelation_num()+")");

                // The inner isEmpty check can't fire after TextUtils.isEmpty has passed, so a
                // non-empty follow value is shown unchanged.
                if (TextUtils.isEmpty(list.get(position).getFollow())){
                    nShoucangNum.setText("0");
                }else{
                    nShoucangNum.setText(list.get(position).getFollow().isEmpty()?"0":list.get(position).getFollow());
                }

                // The filled collect icon appears only when is_collect is non-empty and not "0".
                // Empty and "0" both give the plain icon.
                if (TextUtils.isEmpty(list.get(position).getIs_collect())){
                    setDrawableLeft(nShoucangNum,R.mipmap.shoucang);
                }else{
                    if (list.get(position).getIs_collect().equals("0")){
                        setDrawableLeft(nShoucangNum,R.mipmap.shoucang);
                    }else {
                        setDrawableLeft(nShoucangNum,R.mipmap.shoucang1);
                    }

                }

                if (TextUtils.isEmpty(list.get(position).getZan())){
                    nZanNum.setText("0");
                }else{
                    nZanNum.setText(list.get(position).getZan().isEmpty()?"0":list.get(position).getZan());
                }

                // Same rule as collect: the filled like icon appears only when is_zan is non-empty
                // and not "0".
                if (TextUtils.isEmpty(list.get(position).getIs_zan())){
                    setDrawableLeft(nZanNum,R.mipmap.dianzan);
                }else{
                    if (list.get(position).getIs_zan().equals("0")){
                        setDrawableLeft(nZanNum,R.mipmap.dianzan);
                    }else{
                        setDrawableLeft(nZanNum,R.mipmap.dianzan1);
                    }

                }

                nShoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                                .api(new shoucang("1",""+list.get(position).getId())))
                                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HuatiDetailActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                                        if (result.isSuccess()){
                                            ToastUtils.show(result.getMsg());
                                            try {
                                                // The flag is flipped first, and the count then
                                                // follows the new flag. Becoming "1" adds 1,
                                                // anything else subtracts 1, so "5" becomes "6" or
                                                // "4". An empty or non-numeric follow counts as
                                                // 0, and the adapter is then refreshed.
                                                list.get(position).setIs_collect(list.get(position).getIs_collect().equals("1")?"0":"1");
                                                list.get(position).setFollow(list.get(position).getIs_collect().equals("1")
                                                        ?""+(StringUtils.toCount(list.get(position).getFollow())+1)
                                                        :""+(StringUtils.toCount(list.get(position).getFollow())-1));
                                                recyclerAdapter.notifyDataSetChanged();
                                            }catch (Exception e){}
                                        }else {
                                            ToastUtils.show(result.getMsg());
                                        }
                                    }
                                });

                    }
                });

                // Like mirrors collect: on success is_zan flips and zan moves with it, e.g. is_zan
                // "0", zan "3" becomes is_zan "1", zan "4". A null is_zan throws inside the try,
                // so the error is swallowed and nothing is redrawn.
                nZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                                .api(new zan("1",""+list.get(position).getId())))
                                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HuatiDetailActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                                        if (result.isSuccess()){
                                            ToastUtils.show(result.getMsg());
                                            try {
                                                list.get(position).setIs_zan(list.get(position).getIs_zan().equals("1")?"0":"1");
                                                list.get(position).setZan(list.get(position).getIs_zan().equals("1")
                                                        ?""+(StringUtils.toCount(list.get(position).getZan())+1)
                                                        :""+(StringUtils.toCount(list.get(position).getZan())-1));
                                                recyclerAdapter.notifyDataSetChanged();
                                            }catch (Exception e){}
                                        }else {
                                            ToastUtils.show(result.getMsg());
                                        }
                                    }
                                });

                    }
                });

                nShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog offers two targets. onCommit's id indexes this list, and its
                        // name picks the share call.
                        List<ShareResult> result=new ArrayList<>();
                        result.add(new ShareResult("1","微信","微信",null));
                        result.add(new ShareResult("2","朋友圈","朋友圈",null));

                        ShareDlg dialog = new ShareDlg(HuatiDetailActivity.this, result);
                        dialog.setOnCommit(new ShareDlg.OnCommit() {
                            @Override
                            public void onCommit(int id) {

                                //微信
                                if (result.get(id).getName().equals("微信")){

                                    // Both targets share the same fixed text and Config.SHARE_URL,
                                    // so nothing about the tapped post goes into the share.
                                    MyShare.getInstance().shareFriend(HuatiDetailActivity.this,"","发现真实好家，结识高能屋主，提高居住审美，寻找实用方案","", Config.SHARE_URL);
                                }else{
                              MyShare.getInstance().sharePengyq(HuatiDetailActivity.this,"","发现真实好家，结识高能屋主，提高居住审美，寻找实用方案","", Config.SHARE_URL);
                                }

                            }
                        });
                        // 显示弹窗
                        new XPopup.Builder(HuatiDetailActivity.this)
                                .isCenterHorizontal(true)
                                .autoDismiss(false)
                                .asCustom(dialog)
                                .show();
                    }
                });

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the post's detail page only when type is non-empty: "1" opens the
                        // image-and-text page, any other value the video page. The boolean is true
                        // for the user's own post. If the comparison throws, the one-argument open
                        // is used instead.
                        if (!TextUtils.isEmpty(list.get(position).getType())){

                            if (list.get(position).getType().equals("1")){
                                try {
                                    if (list.get(position).getUid()==UserCache.getInstance().getUid()){
                                        TuWenDetailActivity.open(""+list.get(position).getId(),true);
                                    }else {
                                        TuWenDetailActivity.open(""+list.get(position).getId(),false);
                                    }
                                }catch (Exception e){
                                    TuWenDetailActivity.open(""+list.get(position).getId());
                                }


                            }else{
                                try {
                                    if (list.get(position).getUid()==UserCache.getInstance().getUid()){
                                        VideoDetailActivity.open(""+list.get(position).getId(),true);
                                    }else {
                                        VideoDetailActivity.open(""+list.get(position).getId(),false);
                                    }
                                }catch (Exception e){
                                    VideoDetailActivity.open(""+list.get(position).getId());
                                }

                            }
                        }

                    }
                });

                try {
                    // Runs after the GONE/VISIBLE check above and overrides it: own posts end with
                    // the follow button INVISIBLE, which keeps its layout space.
                    if (list.get(position).getUid()==UserCache.getInstance().getUid()){
                        mGuanzhu.setVisibility(View.INVISIBLE);
                    }else {
                        mGuanzhu.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}

                // 点击（按下与抬起位置相差不超过5）图片列表时打开详情
                nRecycler.setOnTouchListener((v, event) -> {
                    // ACTION_DOWN only records the start point in the shared fields. The tap test
                    // below runs on ACTION_UP.
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            scrollX=event.getX();
                            scrollY=event.getY();
                            break;
                    }

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_UP:

                            if (v.getId()!= 0) {
                                // Counts as a tap when both axes moved at most 5 pixels. Down at
                                // (100,50) and up at (103,54) gives 3 and 4, so the detail page
                                // opens; up at (110,50) gives 10 and does not. Navigation then
                                // follows the same type and owner rules as the row click.
                                if (Math.abs(scrollX-event.getX())<=5&&Math.abs(scrollY-event.getY())<=5){
                                    if (!TextUtils.isEmpty(list.get(position).getType())){
                                        if (list.get(position).getType().equals("1")){
                                            try {
                                                if (list.get(position).getUid()==UserCache.getInstance().getUid()){
                                                    TuWenDetailActivity.open(""+list.get(position).getId(),true);
                                                }else {
                                                    TuWenDetailActivity.open(""+list.get(position).getId(),false);
                                                }
                                            }catch (Exception e){
                                                TuWenDetailActivity.open(""+list.get(position).getId());
                                            }


                                        }else{
                                            try {
                                                if (list.get(position).getUid()==UserCache.getInstance().getUid()){
                                                    VideoDetailActivity.open(""+list.get(position).getId(),true);
                                                }else {
                                                    VideoDetailActivity.open(""+list.get(position).getId(),false);
                                                }
                                            }catch (Exception e){
                                                VideoDetailActivity.open(""+list.get(position).getId());
                                            }
                                        }

                                        break;
                                    }
                                }

                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the inner RecyclerView and
                    // its image click listeners still receive it.
                    return false;
                });

                List<String> listpic=new ArrayList<>();
                listpic.clear();
                if (list.get(position).getImg_video()!=null&&list.get(position).getImg_video().size()>0){
                    for (int i = 0; i < list.get(position).getImg_video().size(); i++) {
                        listpic.add(list.get(position).getImg_video().get(i));
                    }
                }
                // A new inner adapter is created on every bind, backed directly by the row's
                // img_video list. Inside it, position is the outer row and position1 is the image
                // index.
                CommonRecyclerAdapter nrecyclerAdapter=new CommonRecyclerAdapter<String>(HuatiDetailActivity.this,list.get(position).getImg_video(),R.layout.item_zhengpic) {
                    private ZhengRadiuImageView mImage;
                    private RelativeLayout mBack;
                    private ImageView mBf;

                    @Override
                    public void convert(ViewHolder holder, String model, int position1) {
                        mImage=holder.getView(R.id.mImage);
                        mBack=holder.getView(R.id.mBack);
                        mBf=holder.getView(R.id.mBf);
                        // The play badge shows only when type is non-empty and not "1", the same
                        // test that sends a row click to the video page.
                        if (TextUtils.isEmpty(list.get(position).getType())){
                            mBf.setVisibility(View.GONE);
                        }else {
                            if (list.get(position).getType().equals("1")){
                                mBf.setVisibility(View.GONE);
                            }else{
                                mBf.setVisibility(View.VISIBLE);
                            }
                        }

                        ImageUtil.setIMG(HuatiDetailActivity.this,list.get(position).getImg_video().get(position1),mImage);

                        // The tap rebuilds the full media list with 0 in the second field of each
                        // item and opens the preview at the tapped index. Type empty or "1" uses
                        // mode 1. Other types use mode 2 with the first item's path, and do
                        // nothing if the list is empty.
                        mImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<PicVidBean> list2=new ArrayList<>();

                                if (list.get(position).getImg_video()!=null&&list.get(position).getImg_video().size()>0){
                                    for (int i = 0; i < list.get(position).getImg_video().size(); i++) {
                                        list2.add(new PicVidBean(list.get(position).getImg_video().get(i),0));
                                    }
                                }

                                if (TextUtils.isEmpty(list.get(position).getType())){
                                    YulanActivity.open(1,position1,"",(Serializable) list2,"yes");
                                }else {
                                    if (list.get(position).getType().equals("1")){
                                        YulanActivity.open(1,position1,"",(Serializable) list2,"yes");
                                    }else{
                                        if (list2.size()>0){
                                            YulanActivity.open(2,position1,""+list2.get(0).getPath(),(Serializable) list2,"yes");
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                // The layout manager and adapter are replaced on every bind, so a recycled row
                // view never keeps the previous post's images.
                CustomLinearLayoutManager customLinearLayoutManager=new CustomLinearLayoutManager(3,1);
                customLinearLayoutManager.setScrollEnabled(false);
                nRecycler.setLayoutManager(customLinearLayoutManager);
                nRecycler.setAdapter(nrecyclerAdapter);
                nrecyclerAdapter.notifyDataSetChanged();

            }
        };

        // The outer list uses a plain vertical LinearLayoutManager over recyclerAdapter.
        mRecycler.setLayoutManager(new LinearLayoutManager(HuatiDetailActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }
    /**
     * List mode sent with each request. It starts at "1", and the two tabs set it to "1" or "2".
     */
    String type="1";

    /**
     * Sends type, the intent's "id" extra and page as strings. It does not end the refresh or
     * load-more animation; setRefresh closes those on a fixed timer.
     */
    private void getData() {
        ((PostRequest) EasyHttp.post(HuatiDetailActivity.this)
                .api(new huatirizhi(""+type,""+ getIntent().getExtras().getString("id"),""+page)))
                .request(new HttpCallback<HttpData<huatirizhi.Bean>>(HuatiDetailActivity.this) {

                    @Override
                    public void onSucceed(HttpData<huatirizhi.Bean> result) {
                        if (result.isSuccess()){

                            // is_join "1" means joined, while empty or any other value means not
                            // joined. Both jr and the button style are set inline here. The try
                            // swallows any error from reading the tag.
                            try {
                                if (result.getResult().getTag()!=null){
                                    if (TextUtils.isEmpty(result.getResult().getTag().getIs_join())){
                                        jr=false;
                                        mJiaru.setBackgroundResource(R.drawable.yuanjiao_white_15);
                                        mJiaru.setText("加入");
                                        mJiaru.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    }else {
                                        if (result.getResult().getTag().getIs_join().equals("1")){
                                            jr=true;
                                            mJiaru.setText("取消加入");
                                            mJiaru.setTextColor(Color.WHITE);
                                            mJiaru.setBackgroundResource(R.drawable.yuanjiao_lv_15);

                                        }else{
                                            jr=false;
                                            mJiaru.setBackgroundResource(R.drawable.yuanjiao_white_15);
                                            mJiaru.setText("加入");
                                            mJiaru.setTextColor(getResources().getColor(R.color.colorPrimary));
                                        }
                                    }
                                    // Runs whenever a response carries a tag, so it overrides the
                                    // hiding done in onCreate for type "1".
                                    mJiaru.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){}
                            // These lines run outside the try on every successful page that
                            // carries a tag, including later ones. An empty or non-numeric follow
                            // count shows as 0.
                            if (result.getResult().getTag()!=null){
                            tag=result.getResult().getTag().getTag();
                            tagid=""+result.getResult().getTag().getId();
                           mTitle.setText(""+result.getResult().getTag().getTag());
                           mText.setText(""+result.getResult().getTag().getContent());
                           // The follow count goes through formatCount, e.g. "2500" gives "关注 2k".
                           mGuanzhuNum.setText("关注 "+ formatCount(StringUtils.toCount(result.getResult().getTag().getFollow())));
                            }

                           // page is read when the response arrives, so it is the field's value at
                           // that moment, not a copy made when the request was sent.
                           if (page==1){
                               list.clear();
                           }
                            // An empty or missing page leaves the list as it is but still notifies
                            // the adapter. page stays incremented after such a load-more.
                            if (result.getResult()!=null&&result.getResult().getList()!=null&&result.getResult().getList().size()>0){
                                list.addAll(result.getResult().getList());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(result.getMsg());
                        }

                    }
                });
    }

    /**
     * Page to request next. It starts at 1, tab switches and pull-to-refresh reset it to 1, and
     * load-more increments it before calling getData.
     */
    int page=1;
    private void setRefresh() {
//开启刷新或者加载功能
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//内容跟随偏移
        mRefresh.setEnableFooterTranslationContent(false);//内容跟随偏移
        //设置主题色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms whether or not the request has finished,
                // and page 1 is requested again.
                mRefresh.finishRefresh(1000);
                page=1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer likewise closes after 1000 ms. page is incremented before the
                // request, so a failed load is not retried at the same page number.
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });
    }

    /**
     * Integer division drops the fraction, so baoliuerwei finds no "." to trim. Examples: 999
     * gives "999", 1000 gives "1000" (the test is strict), 2500 gives "2k", 10000 gives "10000",
     * 25000 gives "2万".
     */
    String formatCount(int num){
        String str="";
        if (num>1000&&num<10000){
            str= baoliuerwei(""+ num/1000)+"k";
        }else{
            if (num>10000){
                str=baoliuerwei(num/10000+"万");
            }else{
                str=num+"";
            }
        }
        if (TextUtils.isEmpty(str)){
            return  num+"";
        }else{
            return str;
        }
    }

    /**
     * Keeps at most two digits after the first ".", e.g. "3.14159" has its dot at index 1 and
     * becomes substring(0,4), "3.14". For "3.1" the end index 4 is past the string length, so
     * substring throws, the catch swallows it and "3.1" is returned unchanged.
     */
    String baoliuerwei(String s){
       try {
           if (s.contains(".")){
               s=s.substring(0,s.indexOf(".")+2+1);
           }
       }catch (Exception e){}


        return s;
    }

    /**
     * Both extras are read back in this activity: "id" goes into every getData request, and "type"
     * "1" hides the join button until a response arrives.
     */
    public static void open(String id,String type) {
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("type",type);
        ActivityUtils.startActivity(bundle,HuatiDetailActivity.class);
    }


    @Override
    protected int getContentViewId() {
        // Layout for this activity, used by BaseActivity.
        return R.layout.activity_huatidetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light status bar mode is applied again on every resume.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is reset on every start: empty texts, the three-dot image on the right,
        // and a left click that finishes the activity.
        setTitle("");
        setRight("");
        setLeft("");
        setRightImage(R.mipmap.diandiandian);
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right image opens the same two-target share dialog as a row's share button, with the
        // same fixed text and URL.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        List<ShareResult> result=new ArrayList<>();
        result.add(new ShareResult("1","微信","微信",null));
        result.add(new ShareResult("2","朋友圈","朋友圈",null));

        ShareDlg dialog = new ShareDlg(HuatiDetailActivity.this, result);
        dialog.setOnCommit(new ShareDlg.OnCommit() {
            @Override
            public void onCommit(int id) {

                //微信
                if (result.get(id).getName().equals("微信")){

                    MyShare.getInstance().shareFriend(HuatiDetailActivity.this,"","发现真实好家，结识高能屋主，提高居住审美，寻找实用方案","", Config.SHARE_URL);
                }else{
              MyShare.getInstance().sharePengyq(HuatiDetailActivity.this,"","发现真实好家，结识高能屋主，提高居住审美，寻找实用方案","", Config.SHARE_URL);
                }

            }
        });
        // 显示弹窗
        new XPopup.Builder(HuatiDetailActivity.this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dialog)
                .show();
            }
        });
    }

}
