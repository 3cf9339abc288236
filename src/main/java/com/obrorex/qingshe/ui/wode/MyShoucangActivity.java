/*
 * Shows the user's saved items in a two-column staggered grid, split into four tabs (作品, 图片, 视频,
 * 商品) selected by the type field. onCreate builds the adapter, turns off pull gestures and runs
 * getData, which posts type and page, stores the four tab counts and fills the shared list.
 * Clicking a tab changes type, empties the list and reloads it. Each grid cell reads type at bind
 * time to choose its image source, badge, price and the detail screen opened on tap. Tapping the
 * heart sends a request, then removes that row and lowers the tab count locally.
 */
package com.obrorex.qingshe.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.wode.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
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

public final class MyShoucangActivity extends BaseActivity {
    @BindView(R.id.mSCZuopin)
    TextView mSCZuopin;
    @BindView(R.id.mSCTupian)
    TextView mSCTupian;
    @BindView(R.id.mSCShipin)
    TextView mSCShipin;
    @BindView(R.id.mSCShop)
    TextView mSCShop;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backing list shared with the adapter. getData, the tab handlers and the heart callback all
     * change it, and each change is followed by a notify so the grid matches.
     */
    List<shoucang.Bean.ListBean> list = new ArrayList<>();
    /**
     * Sent with every request. Nothing in this class moves it off 1, so every response replaces
     * the list.
     */
    private int page = 1;
    /**
     * Current tab: 1 作品, 2 图片, 3 视频, 4 商品, as set by the tab clicks. Cells read this value when
     * they are bound, which is why each tab switch clears the list before reloading.
     */
    String type="1";
    /**
     * Last known tab counts, kept as strings. getData fills them, and each successful heart
     * request lowers one of them by one.
     */
    String zpnum="";
    String spnum="";
    String tpnum="";
    String shopnum="";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_myshoucang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // setRecycle must run before getData and before any tab click, because both call
        // notifyDataSetChanged on the adapter that setRecycle creates.
        setRecycle();
        setRefresh();
        getData();
        mSCZuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Each tab highlights itself, greys the other three, switches type, empties
                    // the list and refetches. The list is replaced because page stays 1.
                    mSCZuopin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                    mSCTupian.setBackgroundResource(0);
                    mSCShipin.setBackgroundResource(0);
                    mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#333333");
                setTextColors(mSCTupian,  "#999999");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop,  "#999999");
                type="1";
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();

            }
        });
        // Same steps as the 作品 tab, selecting type 2.
        mSCTupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian,  "#333333");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop,  "#999999");
                type="2";
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Same steps as the 作品 tab, selecting type 3.
        mSCShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian,  "#999999");
                setTextColors(mSCShipin, "#333333");
                setTextColors(mSCShop,  "#999999");
                type="3";
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Same steps as the 作品 tab, selecting type 4.
        mSCShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian,  "#999999");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop,  "#333333");
                type="4";
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });

    }
    /**
     * Expects a "#RRGGBB" string such as "#333333"; Color.parseColor throws
     * IllegalArgumentException on any other format.
     */
    void setTextColors(TextView v,String color){
        v.setTextColor(Color.parseColor(color));
    }
    private void setRecycle() {
        // The adapter receives this same list object, so changes to list appear after a notify.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_tuijian) {
            @Override
            public void convert(ViewHolder holder, Object o, final int position) {
                final TextView mShoucang = holder.getView(R.id.mShoucang);
                    LinearLayout mBack= holder.getView(R.id.mBack);
                TextView mMoney= holder.getView(R.id.mMoney);
                ImageView mImage= holder.getView(R.id.mImage);
                ImageView mType= holder.getView(R.id.mType);
                TextView mTitle= holder.getView(R.id.mTitle);
                setDrawableLeft(mShoucang,R.mipmap.shoucang1);
                // Types 1 and 4 load the item's img field. Types 2 and 3 load the first entry of
                // img_video and leave the image untouched when that list is null or empty. The
                // badge is hidden only for type 1. INVISIBLE keeps the price's space in the
                // layout.
                if(type.equals("1")){
                    ImageUtil.setIMGKT(MyShoucangActivity.this,list.get(position).getImg(),mImage);
                    mType.setVisibility(View.GONE);
                    mMoney.setVisibility(View.INVISIBLE);
                }else if(type.equals("2")){
                    if(list.get(position).getImg_video()!=null&&list.get(position).getImg_video().size()>0){
                        // The element is cast to String, so a non-string entry throws
                        // ClassCastException here.
                        String netUris= (String) list.get(position).getImg_video().get(0);
                        ImageUtil.setIMGKT(MyShoucangActivity.this,netUris,mImage);
                    }
                    mType.setVisibility(View.VISIBLE);
                    mType.setImageResource(R.mipmap.tjzhaopian);
                    mMoney.setVisibility(View.INVISIBLE);
                }else if(type.equals("3")){
                    if(list.get(position).getImg_video()!=null&&list.get(position).getImg_video().size()>0){
                        String netUris= (String) list.get(position).getImg_video().get(0);
                        ImageUtil.setIMGKT(MyShoucangActivity.this,netUris,mImage);
                    }
                    mType.setVisibility(View.VISIBLE);
                    mType.setImageResource(R.mipmap.tjshipin);
                    mMoney.setVisibility(View.INVISIBLE);
                }else if(type.equals("4")){
                    ImageUtil.setIMGKT(MyShoucangActivity.this,list.get(position).getImg(),mImage);
                    mType.setVisibility(View.VISIBLE);
                    mMoney.setVisibility(View.VISIBLE);
                    mType.setImageResource(R.mipmap.tjshangpin);
                    // Shows the price as received, with a yen sign in front, e.g. "¥59".
                    mMoney.setText("¥"+list.get(position).getPrice());
                }
                // Concatenating with an empty string prints "null" for a missing title instead of
                // throwing.
                mTitle.setText(""+list.get(position).getTitle());
                mShoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the tab to the request's class type: tab 1 sends "2", tabs 2 and 3
                        // send "1", and tab 4 sends "3". Any other type sends an empty string.
                        String class_type="";
                        if(type.equals("1")){
                            class_type="2";
                        }else if(type.equals("2")||type.equals("3")){
                            class_type="1";
                        }else if(type.equals("4")){
                            class_type="3";
                        }
                        // item and itemType are captured at click time, so the response updates
                        // the right row and counter even if the user switches tabs before it
                        // arrives.
                        final shoucang.Bean.ListBean item = list.get(position);
                        final String itemType = type;
                        EasyHttp.post(MyShoucangActivity.this)
                                .api(new com.obrorex.qingshe.hao.http.api.shouye.shoucang(""+class_type, ""+item.getOther_id()))
                                .request(new HttpCallback<HttpData<com.obrorex.qingshe.hao.http.api.shouye.shoucang.Bean>>(MyShoucangActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<com.obrorex.qingshe.hao.http.api.shouye.shoucang.Bean > data) {
                                        if (data.isSuccess()) {
                                            ToastUtils.show(data.getMsg());
                                            try {
                                            // Flips is_follow between "1" and "0" and moves follow
                                            // by one in the same direction; for example, "0" and
                                            // "12" become "1" and "13". A null flag or a
                                            // non-numeric count throws, the exception is
                                            // swallowed, and the row removal below still runs.
                                            item.setIs_follow(item.getIs_follow().equals("1")?"0":"1");
                                            item.setFollow(item.getIs_follow().equals("1")?""+(Integer.parseInt(item.getFollow())+1):""+(Integer.parseInt(item.getFollow())-1));
                                            }catch (Exception e){}
                                            // The row is looked up again by item, since earlier
                                            // responses or a reload may have moved or replaced it.
                                            final int index = list.indexOf(item);
                                            if (index < 0) {
                                                return;
                                            }
                                            list.remove(index);
                                            // This calls the adapter's own notify, since the code
                                            // sits inside the anonymous adapter.
                                            notifyDataSetChanged();
                                            // Lowers the current tab's count and label by one without
                                            // refetching. For example, zpnum "25" becomes "24" and shows "作品 24".
                                            // If the count cannot be parsed, such as before the
                                            // first load, it falls back to getData.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if(itemType.equals("1")){
                                                            int num=Integer.parseInt(zpnum);
                                                            zpnum=""+(num-1);
                                                            mSCZuopin.setText("作品 "+formatCount(num-1));
                                                        }
                                                        if(itemType.equals("2")){
                                                            int num=Integer.parseInt(tpnum);
                                                            tpnum=""+(num-1);
                                                            mSCTupian.setText("图片 "+formatCount(num-1));
                                                        }
                                                        if(itemType.equals("3")){
                                                            int num=Integer.parseInt(spnum);
                                                            spnum=""+(num-1);
                                                            mSCShipin.setText("视频 "+formatCount(num-1));
                                                        }
                                                        if(itemType.equals("4")){
                                                            int num=Integer.parseInt(shopnum);
                                                            shopnum=""+(num-1);
                                                            mSCShop.setText("商品 "+formatCount(num-1));
                                                        }
                                                    }catch (Exception e){
                                                        getData();
                                                    }
                                                }
                                            });

                                        }else {
                                            ToastUtils.show(data.getMsg());
                                        }
                                    }
                                });
                    }
                });
                // Opens the detail screen that matches the current tab, passing the item's
                // other_id as a string.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type.equals("1")){
                            ZuopinDetailActivity.open(""+list.get(position).getOther_id());
                        }else if(type.equals("2")){
                            TuWenDetailActivity.open(""+list.get(position).getOther_id());
                        }else if(type.equals("3")){
                            VideoDetailActivity.open(""+list.get(position).getOther_id());
                        }else if(type.equals("4")){
                            ShopDetailActivity.open(""+list.get(position).getOther_id());
                        }
                    }
                });
            }
        };

        // Two vertical columns whose cells may differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.setAdapter(recyclerAdapter);
    }



    private void getData() {
        // Posts the current type and page. On success it updates all four tab labels from the
        // result, not only the current tab's label. It then clears the list when page is 1 and
        // appends the results.
        EasyHttp.post(MyShoucangActivity.this)
                .api(new shoucang(""+type, ""+page))
                .request(new HttpCallback<HttpData<shoucang.Bean>>(MyShoucangActivity.this) {
                    @Override
                    public void onSucceed(HttpData<shoucang.Bean> data) {
                        if (data.isSuccess()) {
                            // The raw counts are kept as strings so the heart callback can lower
                            // them without a reload.
                            zpnum=""+data.getResult().getZuopin();
                            spnum=""+data.getResult().getShipin();
                            tpnum=""+data.getResult().getTupian();
                            shopnum=""+data.getResult().getShangpin();
                            mSCZuopin.setText("作品 "+formatCount(data.getResult().getZuopin()));
                            mSCShipin.setText("视频 "+formatCount(data.getResult().getShipin()));
                            mSCTupian.setText("图片 "+formatCount(data.getResult().getTupian()));
                            mSCShop.setText("商品 "+formatCount(data.getResult().getShangpin()));

                            // With page 1 the list is cleared here again, even when a tab handler
                            // already did it, so a reload never leaves old rows in front of the
                            // new ones.
                            if(page==1){
                                list.clear();
                            }
                            // A null or empty result list leaves the list empty but still
                            // notifies, so the grid is cleared.
                            if(data.getResult().getList()!=null&&data.getResult().getList().size()>0){
                                list.addAll(data.getResult().getList());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            // On a failed response the list and counts stay as they were, and only
                            // the message is shown.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    // Shortens a count to a "k" or "万" form
    String formatCount(int num) {
        String num1;
        // Integer division drops the fraction: 2500 gives "2k" and 35000 gives "3万". Values of
        // exactly 1000 or 10000, and anything at or below 1000, print as plain digits; for
        // example, 1000 stays "1000".
        if (num > 1000 && num < 10000) {
            num1 = baoliuerwei("" + num / 1000) + "k";
        } else if (num > 10000) {
            num1 = baoliuerwei("" + num / 10000) + "万";
        } else {
            num1 = "" + num;
        }
        return TextUtils.isEmpty(num1) ? "" + num : num1;
    }

    /**
     * Cuts a decimal string to at most two places, e.g. "3.14159" becomes "3.14". With fewer than
     * two digits after the point, as in "3.1", substring runs past the end and throws; the catch
     * then returns the string unchanged. Strings with no point pass through unchanged.
     */
    String baoliuerwei(String str) {
        try {
            if (str.contains(".")) {
                str = str.substring(0, str.indexOf(".") + 3);
            }
        } catch (Exception e) {
        }
        return str;
    }
    private void setRefresh() {
        // Both pull gestures are off, so the listeners below only close the header or footer after
        // 1000 ms if a refresh or load is started some other way.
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

    public static void open() {
        // Starts the screen with an empty Bundle; getData fetches everything the screen shows.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, MyShoucangActivity.class);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies dark status-bar styling each time the screen comes back to the front.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the title-bar texts and back handling on every start; tapping the left image closes
        // the screen.
        setTitle("");
        setRight("");
        setLeft("我的收藏");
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
