/*
 * Shows the likes and favorites that other users left on the current user's content, as a list
 * fetched in one POST request. onCreate empties the shared list, builds the adapter over it, sets
 * up pull-to-refresh and then requests data. Each successful response replaces the list's contents
 * and notifies the adapter. Tapping a row's thumbnail opens a diary or work detail screen, chosen
 * from the record's type and the thumbnail's file extension.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.xiaoxi.zanyushoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MediaFile;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ShoucangZanActivity extends BaseActivity {

    /**
     * The layout must hold views with ids recyclerView and mRefresh, because the generated binding
     * looks them up as required views.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shoucangzan;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Backs the adapter: convert reads rows from this list by position, and getData refills it in
     * place before notifying the adapter.
     */
    List<zanyushoucang.Bean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // The adapter must exist before getData runs, because the success callback calls
        // recyclerAdapter.notifyDataSetChanged.
        setRecycle();
        setRefresh();
        getData();
    }
    private void setRecycle() {
        // The view fields below are reassigned on every convert call, so they refer to the row
        // being bound only during that call.
        recyclerAdapter = new CommonRecyclerAdapter(ShoucangZanActivity.this,list, R.layout.item_shoucangzan) {
            private LinearLayout mBack;
            private TextView mName;
            private TextView mText;
            private TextView mTime;
            private CircleImageView mPic;
            private RadiuImageView mImage;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mName = holder.getView(R.id.mName);
                mText = holder.getView(R.id.mText);
                mTime = holder.getView(R.id.mTime);
                mPic = holder.getView(R.id.mPic);
                mImage = holder.getView(R.id.mImage);
                ImageUtil.setIMG(ShoucangZanActivity.this,list.get(position).getAvatarUrl(),mPic);
                String dizhi="";
                // Clearing first keeps a recycled row from showing the previous record's thumbnail
                // when this record has no usable content entry.
                Glide.with(ShoucangZanActivity.this).clear(mImage);
                // Only the first content entry is used. A null or empty list, or an empty first
                // entry, leaves dizhi as an empty string and the thumbnail blank.
                if(list.get(position).getContent()!=null&&list.get(position).getContent().size()>0){
                    if(!TextUtils.isEmpty(list.get(position).getContent().get(0))){
                        dizhi=list.get(position).getContent().get(0);
                        ImageUtil.setIMG(ShoucangZanActivity.this,dizhi,mImage);
                    }
                }
                mName.setText(""+list.get(position).getNickName());
                // State 1 reads as 赞 (liked) and any other state as 收藏 (favorited); type 1 reads
                // as 日记 (diary) and any other type as 作品 (work), so state 1 with type 2 gives
                // 赞了你的作品.
                mText.setText((list.get(position).getState()==1?"赞":"收藏")+"了你的"+(list.get(position).getType()==1?"日记":"作品"));
                // create_time is a count of seconds held as a string, and multiplying by 1000
                // gives the milliseconds that Date expects; Long.parseLong throws on a null or
                // non-numeric value.
                mTime.setText(""+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(list.get(position).getCreate_time())*1000)));
                String finalDizhi = dizhi;
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            // For diaries the thumbnail's extension picks the screen: a path
                            // ending in .mp4 passes mp4, the text after the last dot, to
                            // MediaFile.isFileType. A result of 1 opens the image-text detail, 2
                            // opens the video detail, and any other result does nothing.
                            if(list.get(position).getType()==1){
                                try {
                                    // A path with no dot, including the empty string left when
                                    // there is no content, opens nothing; any exception in this
                                    // block is caught and ignored.
                                    if (finalDizhi.contains(".")) {
                                        String[] split = finalDizhi.split("\\.");
                                        String substring = split[split.length - 1];
                                        int fileType = MediaFile.isFileType(substring);
                                        if (fileType == 1) {
                                            TuWenDetailActivity.open(list.get(position).getOther_id()+ "" );
                                        } else if (fileType == 2) {
                                            VideoDetailActivity.open(list.get(position).getOther_id()+ "" );
                                        }
                                    }
                                }catch (Exception e){

                                }
                            }else{
                                ZuopinDetailActivity.open(list.get(position).getOther_id()+ "" );
                            }
                        }
                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        // With load more disabled, the load-more listener below does not fire, so only
        // pull-to-refresh triggers a reload.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//关闭内容偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//统一设置了背景颜色和主题
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after one second, whenever the request itself
                // completes.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                page += 1;
                getData();
            }
        });
    }
    /**
     * Posts the request with no arguments. On a success result the list is cleared and refilled,
     * so a null or empty result shows an empty list; a non-success result or a failed request
     * keeps the rows already shown.
     */
    void getData(){
        ((PostRequest) EasyHttp.post(this)
                .api(new zanyushoucang()
                ))
                .request(new HttpCallback<HttpData<List<zanyushoucang.Bean >>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<zanyushoucang.Bean >> result) {
                        if(result.isSuccess()){
                            list.clear();
                            if(result.getResult()!=null&&result.getResult().size()>0) {
                                list.addAll(result.getResult());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
    public static void open() {
        Bundle b = new Bundle();
        ActivityUtils.startActivity(b,ShoucangZanActivity.class);
    }
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // The title bar is set on every start with only the left text 收藏与点赞 (favorites and likes),
        // and the back image closes the screen.
        setLeft("收藏与点赞");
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
