/*
 * Shows a two-column staggered grid of entries loaded page by page through the zhuangxiuriji
 * request, with pull-to-refresh and load-more on the SmartRefreshLayout. The fields list and page
 * are shared by all of it: getData fills list and the adapter's convert reads it by position.
 * Refresh sets page to 1 so the reply replaces the list, load-more raises page so the reply is
 * appended, and a failed load-more lowers page again. Each card can toggle its collect state
 * through a shoucang request, updating the count in place, and opens a photo/text or video detail
 * screen depending on the item's type.
 */
package com.obrorex.qingshe.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zhuangxiuriji;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class ZhuangxiuRijiActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Read by the adapter's convert through list.get(position), so any change here must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    List<zhuangxiuriji.Bean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * The 1-based page sent with the next request; load-more raises it before sending and getData
     * lowers it again if that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuangxiuriji;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // setRecycle must run before getData, because the success callback calls
        // recyclerAdapter.notifyDataSetChanged and would hit a null adapter otherwise.
        list.clear();
        setRecycle();
        setRefresh();
        getData();
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter<zhuangxiuriji.Bean>(this, list, R.layout.item_zhuangxiuriji) {

            // These view fields are overwritten on every convert call for whichever row is being
            // bound; the click listeners below use list and position rather than these fields.
            private ImageView mType, mBf;
            private LinearLayout mBack;
            private TextView mHuati, mMoney, mShoucang, mTitle;
            private Zheng235RadiuImageView mImage;
            private CircleImageView mTouxiang;

            @Override
            public void convert(ViewHolder holder, zhuangxiuriji.Bean item, final int position) {
                mBf = holder.getView(R.id.mBf);
                mTouxiang = holder.getView(R.id.mTouxiang);
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mType = holder.getView(R.id.mType);
                mHuati = holder.getView(R.id.mHuati);
                mMoney = holder.getView(R.id.mMoney);
                mShoucang = holder.getView(R.id.mShoucang);
                mTitle = holder.getView(R.id.mTitle);

                // Type "1" shows the photo badge only; type "2" shows the video badge and also
                // makes mBf visible. An empty or any other type hides both.
                if (TextUtils.isEmpty(list.get(position).getType())){
                    mType.setVisibility(View.GONE);
                    mBf.setVisibility(View.GONE);
                }else if (list.get(position).getType().equals("1")){
                    mType.setVisibility(View.VISIBLE);
                    mBf.setVisibility(View.GONE);
                    mType.setImageResource(R.mipmap.tjzhaopian);
                }else if (list.get(position).getType().equals("2")){
                    mType.setVisibility(View.VISIBLE);
                    mBf.setVisibility(View.VISIBLE);
                    mType.setImageResource(R.mipmap.tjshipin);

                }else {
                    mType.setVisibility(View.GONE);
                    mBf.setVisibility(View.GONE);
                }
                ImageUtil.setIMG(ZhuangxiuRijiActivity.this, list.get(position).getAvatarUrl(), mTouxiang);
                mTitle.setText("" + list.get(position).getTitle());
                mMoney.setText("" + list.get(position).getNickName());

                // A null or empty follow count is shown as 0.
                if (TextUtils.isEmpty(list.get(position).getFollow())) {
                    mShoucang.setText("0");
                } else {
                    mShoucang.setText(list.get(position).getFollow().isEmpty() ? "0" : list.get(position).getFollow());
                }

                // A null, empty or "0" collect value shows the shoucang icon; any other value
                // shows shoucang1.
                if (TextUtils.isEmpty(list.get(position).getCollect())) {
                    setDrawableLeft(mShoucang, R.mipmap.shoucang);
                } else {
                    if (list.get(position).getCollect().equals("0")) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                    }
                }
                // position is fixed when the row is bound, so the reply updates the item that was
                // at that position then. On success collect flips between "0" and "1" and follow
                // moves with it: follow "5" with collect "0" becomes collect "1" and follow "6",
                // and a second tap returns it to "0" and "5". A null collect counts as not "1", so
                // it becomes "1".
                mShoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EasyHttp.post(ZhuangxiuRijiActivity.this)
                                .api(new shoucang("1", "" + list.get(position).getId()))
                                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ZhuangxiuRijiActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                        if (data.isSuccess()) {

                                            ToastUtils.show(data.getMsg());
                                            list.get(position).setCollect("1".equals(list.get(position).getCollect()) ? "0" : "1");

                                            int follow = TextUtils.isEmpty(list.get(position).getFollow()) ? 0 : Integer.parseInt(list.get(position).getFollow());
                                            list.get(position).setFollow(list.get(position).getCollect().equals("1") ? "" + (follow + 1) : "" + (follow - 1));
                                            // This is the adapter's own notifyDataSetChanged,
                                            // which rebinds every row, not just the tapped one.
                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtils.show(data.getMsg());
                                        }
                                    }
                                });

                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only types "1" and "2" open a screen; tapping any other card does
                        // nothing. The boolean passed to open is true when the item's uid equals
                        // the cached user's uid, and any exception thrown during that check opens
                        // the screen with false.
                        if (!TextUtils.isEmpty(list.get(position).getType())){
                            if (list.get(position).getType().equals("1")){
                                try {
                                    if (list.get(position).getUid() == UserCache.getInstance().getUid()) {
                                        TuWenDetailActivity.open("" + list.get(position).getId(), true);
                                    } else {
                                        TuWenDetailActivity.open("" + list.get(position).getId(), false);
                                    }
                                }catch (Exception e){
                                    TuWenDetailActivity.open("" + list.get(position).getId(), false);

                                }
                            }else if (list.get(position).getType().equals("2")){
                                try {
                                    if (list.get(position).getUid() == UserCache.getInstance().getUid()) {
                                        VideoDetailActivity.open("" + list.get(position).getId(), true);
                                    } else {
                                        VideoDetailActivity.open("" + list.get(position).getId(), false);
                                    }
                                }catch (Exception e){
                                    VideoDetailActivity.open("" + list.get(position).getId(), false);

                                }
                            }
                        }
                    }
                });
                // Img_video may hold several comma-separated entries; only the first becomes the
                // cover, so "a.jpg,b.jpg" gives "a.jpg". A value without a comma is used whole,
                // and null is passed to setIMGKT as null.
                if (list.get(position).getImg_video() != null) {
                    String s = "";
                    if (list.get(position).getImg_video().contains(",")) {
                        s = list.get(position).getImg_video().split(",")[0];
                    } else
                        s = list.get(position).getImg_video();

                    ImageUtil.setIMGKT(ZhuangxiuRijiActivity.this, s, mImage);
                } else {
                    ImageUtil.setIMGKT(ZhuangxiuRijiActivity.this, null, mImage);
                }
            }
        };
        // Two columns laid out vertically, so cards of different heights fill each column
        // independently.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                //解决StaggeredGridLayoutManager跳动问题
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecycler.setLayoutManager(manager);

        mRecycler.setAdapter(recyclerAdapter);

    }

    /**
     * Returns the default display's width in pixels, read from the window manager's display
     * metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    private void getData() {
        // page can change through refresh or load-more before this reply arrives, so the callback
        // decides using the page this request was sent for.
        final int requestPage = page;
        EasyHttp.post(this)
                .api(new zhuangxiuriji("" + page))
                .request(new HttpCallback<HttpData<List<zhuangxiuriji.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<zhuangxiuriji.Bean>> data) {
                        if (data.isSuccess()) {
                            // Only a page-1 reply replaces the list; later pages are appended. A
                            // null or empty result adds nothing, but the adapter is still
                            // notified.
                            if (requestPage == 1)
                                list.clear();
                            if (data.getResult() != null && data.getResult().size() > 0)
                                list.addAll(data.getResult());

                            recyclerAdapter.notifyDataSetChanged();


                        } else {
                            // Undo the load-more increment so the same page is asked for next
                            // time: a failed request for page 3 sets page back to 2, and the next
                            // load-more asks for 3 again. The rollback is skipped when a refresh
                            // has already moved page elsewhere, and page 1 is never lowered.
                            if (requestPage > 1 && page == requestPage)
                                page--;
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (requestPage > 1 && page == requestPage)
                            page--;
                        super.onFail(e);
                    }
                });
    }


    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);

        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after 1000 ms whether or not the request has
                // answered by then.
                mRefresh.finishRefresh(1000);

                // Reset before the request so page 1 is sent and the success branch clears the old
                // list.
                page = 1;
                getData();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The indicator closes after 1000 ms; page is raised before the request, and
                // getData rolls it back if the request fails.
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });

    }

    /**
     * Starts this activity with an empty Bundle; it reads no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ZhuangxiuRijiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the dark status bar is set again after returning from
        // another screen.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is reset on every start: the left text is set and the left image finishes
        // the activity, while the right click listener does nothing.
        setTitle("");
        setRight("");
        setLeft("装修日记");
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
