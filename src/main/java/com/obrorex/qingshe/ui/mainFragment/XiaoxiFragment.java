package com.obrorex.qingshe.ui.mainFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseFragment;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.msgcount;
import com.obrorex.qingshe.hao.http.api.xiaoxi.xiaoxi;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.qingshe.event.MsgEvent;
import com.obrorex.qingshe.ui.home.ZixunActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.obrorex.qingshe.ui.xiaoxi.NoticeActivity;
import com.obrorex.qingshe.ui.xiaoxi.ShoucangZanActivity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Message tab. Three summary rows (system notices, fans, likes and favourites) and the
 * conversation rows share one list, filled by two chained requests.
 */
public class XiaoxiFragment extends BaseFragment {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;//适配器
    List<xiaoxi.Bean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Picks the request order. When false, getMess clears the list and runs first, then getData
     * appends conversations and redraws. When true, getData clears and runs first, then getMess
     * appends the summary rows and redraws. The first request clears the list and the second
     * notifies the adapter.
     */
    boolean xitongxia = false;
    /**
     * Stays true until onLazyInitView has built the adapter. This keeps onResume and
     * onHiddenChanged from starting a load that would notify a null adapter.
     */
    boolean awaitingFirstLoad = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_xiaoxi;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Keeps rows from an earlier view out of the new adapter.
        list.clear();
        setRecycle();
        setRefresh();
        if (xitongxia) {
            getData();
        } else {
            getMess();
        }
        awaitingFirstLoad = false;
    }

    @Override
    public void onResume() {
        // After the first load, each resume rebuilds the whole list from both requests.
        super.onResume();
        if (!awaitingFirstLoad) {
            if (xitongxia) {
                getData();
            } else {
                getMess();
            }
        }
    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size. An id of 0 removes the right-hand drawable.
     */
    private void setDrawableRight(TextView textView, int drawableId) {
        if (drawableId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter<xiaoxi.Bean>(getActivity(), list, R.layout.item_xiaoxi) {
            private TextView mText;
            private TextView mTitle;
            private CircleImageView mPic;
            private TextView mTimeCome;
            private ImageView mImage;
            private RoundTextView mNum;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, xiaoxi.Bean item, int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mTitle = holder.getView(R.id.mTitle);
                mPic = holder.getView(R.id.mPic);
                mTimeCome = holder.getView(R.id.mTimeCome);
                mText = holder.getView(R.id.mText);
                mNum = holder.getView(R.id.mNum);
                // An empty xxtype marks a conversation row. A set xxtype marks a summary row built
                // in getMess. Both branches set badge, arrow, count and text, because a holder can
                // be reused for either kind.
                if (TextUtils.isEmpty(list.get(position).getXxtype())) {
                    mTitle.setText(list.get(position).getNickName() + "");
                    // update_time is in whole seconds and must parse as a long. Date takes
                    // milliseconds, so "90" becomes 90000 ms.
                    mTimeCome.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(list.get(position).getUpdate_time()) * 1000L)));
                    setDrawableRight(mTimeCome, 0);
                    // INVISIBLE keeps the count's layout space in conversation rows. Summary rows
                    // use GONE when their count is 0.
                    mNum.setVisibility(View.INVISIBLE);
                    mText.setText(list.get(position).getWelcome() + "");
                    // Shenfen "1", "2" and "3" show a role badge. Empty, "0" and "4" hide it.
                    if (TextUtils.isEmpty(list.get(position).getShenfen())) {
                        mImage.setVisibility(View.GONE);
                    } else {
                        if (list.get(position).getShenfen().equals("0")) {
                            mImage.setVisibility(View.GONE);
                        } else if (list.get(position).getShenfen().equals("1")) {
                            mImage.setVisibility(View.VISIBLE);
                            mImage.setImageResource(R.mipmap.shejishi);
                        } else if (list.get(position).getShenfen().equals("2")) {
                            mImage.setVisibility(View.VISIBLE);
                            mImage.setImageResource(R.mipmap.shigongfang);
                        } else if (list.get(position).getShenfen().equals("3")) {
                            mImage.setVisibility(View.VISIBLE);
                            mImage.setImageResource(R.mipmap.jianli);
                        } else if (list.get(position).getShenfen().equals("4")) {
                            mImage.setVisibility(View.GONE);
                        }
                    }
                    ImageUtil.setIMG(getActivity(), list.get(position).getAvatarUrl(), mPic);
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZixunActivity.open(list.get(position).getNickName(), list.get(position).getAvatarUrl(), list.get(position).getCon_uid() + "");
                        }
                    });
                } else {
                    mImage.setVisibility(View.GONE);
                    mTimeCome.setText("");
                    setDrawableRight(mTimeCome, R.mipmap.youjt);
                    mNum.setVisibility(View.VISIBLE);
                    if (list.get(position).getXxnum() == 0) {
                        mNum.setVisibility(View.GONE);
                    } else {
                        mNum.setVisibility(View.VISIBLE);
                        mNum.setText(list.get(position).getXxnum() + "");
                    }
                    mTitle.setText(list.get(position).getXxtype() + "");
                    // Icon and click target are chosen by exact match on the labels set in
                    // getMess, so the strings in both places must stay identical.
                    if (list.get(position).getXxtype().equals("系统消息")) {
                        Glide.with(getActivity()).load(R.mipmap.xxxitongxiaoxi).into(mPic);
                        mBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NoticeActivity.open();
                            }
                        });
                    } else if (list.get(position).getXxtype().equals("粉丝")) {
                        Glide.with(getActivity()).load(R.mipmap.xxfensi).into(mPic);
                        mBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FensiGuanzhuActivity.open("", "1");
                            }
                        });
                    } else if (list.get(position).getXxtype().equals("点赞与收藏")) {
                        Glide.with(getActivity()).load(R.mipmap.xxshocang).into(mPic);
                        mBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShoucangZanActivity.open();
                            }
                        });
                    }
                    mText.setText(list.get(position).getXxtmsg() + "");
                }
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(recyclerAdapter);
    }


    /**
     * Builds the three summary rows from the unread counts. Every outcome adds all three: success,
     * server error and network failure. Missing data gives a count of 0, so in the default order
     * the list always begins with these rows.
     */
    void getMess() {
        if (!xitongxia) {
            list.clear();
        }
        EasyHttp.post(this)
                .api(new msgcount())
                .request(new HttpCallback<HttpData<msgcount.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<msgcount.Bean> data) {
                        if (data.isSuccess()) {
                            // Broadcasts the total unread count on the default EventBus before the
                            // rows are built.
                            EventBus.getDefault().post(new MsgEvent(data.getResult().getAllcount()));
                            xiaoxi.Bean bean = new xiaoxi.Bean();
                            bean.setXxtype("系统消息");
                            bean.setXxnum(data.getResult().getNotice_count());
                            if(data.getResult().getNotice() != null && data.getResult().getNotice().getTitle() != null){
                                // A missing notice or title falls back to the generic label. An
                                // empty title gives an empty preview line.
                                bean.setXxtmsg(data.getResult().getNotice().getTitle().isEmpty() ? "" : data.getResult().getNotice().getTitle());
                            }else{
                                bean.setXxtmsg("系统消息");

                            }
                            list.add(bean);

                            xiaoxi.Bean bean1 = new xiaoxi.Bean();
                            bean1.setXxtype("粉丝");
                            bean1.setXxnum(data.getResult().getFan_count());
                            if(data.getResult().getFans()!=null && data.getResult().getFans().getNickName()!=null){
                                bean1.setXxtmsg(data.getResult().getFans().getNickName() + "关注了你，快去看看吧");
                            }else{
                                bean1.setXxtmsg("粉丝消息");
                            }
                            list.add(bean1);

                            xiaoxi.Bean bean2 = new xiaoxi.Bean();
                            bean2.setXxtype("点赞与收藏");
                            bean2.setXxnum(data.getResult().getZc_count());
                            if(data.getResult().getZc()!=null && data.getResult().getZc().getNickName()!=null){
                                bean2.setXxtmsg(data.getResult().getZc().getNickName() + "点赞/收藏了你的作品");
                            }else{
                                bean2.setXxtmsg("点赞/收藏消息");
                            }
                            list.add(bean2);
                            // In the default order the redraw waits for getData, so the screen
                            // changes once per load.
                            if (xitongxia) {
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            xiaoxi.Bean bean = new xiaoxi.Bean();
                            bean.setXxtype("系统消息");
                            bean.setXxnum(0);
                            bean.setXxtmsg("系统消息");
                            list.add(bean);

                            xiaoxi.Bean bean1 = new xiaoxi.Bean();
                            bean1.setXxtype("粉丝");
                            bean1.setXxnum(0);
                            bean1.setXxtmsg("粉丝消息");
                            list.add(bean1);

                            xiaoxi.Bean bean2 = new xiaoxi.Bean();
                            bean2.setXxtype("点赞与收藏");
                            bean2.setXxnum(0);
                            bean2.setXxtmsg("点赞/收藏消息");
                            list.add(bean2);
                            if (xitongxia) {
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.show(data.getMsg());
                        }
                        // Chains to getData even after a server error, so conversations still
                        // load.
                        if (!xitongxia) {
                            getData();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        xiaoxi.Bean bean = new xiaoxi.Bean();
                        bean.setXxtype("系统消息");
                        bean.setXxnum(0);
                        bean.setXxtmsg("系统消息");
                        list.add(bean);

                        xiaoxi.Bean bean1 = new xiaoxi.Bean();
                        bean1.setXxtype("粉丝");
                        bean1.setXxnum(0);
                        bean1.setXxtmsg("粉丝消息");
                        list.add(bean1);

                        xiaoxi.Bean bean2 = new xiaoxi.Bean();
                        bean2.setXxtype("点赞与收藏");
                        bean2.setXxnum(0);
                        bean2.setXxtmsg("点赞/收藏消息");
                        list.add(bean2);
                        if (xitongxia) {
                            recyclerAdapter.notifyDataSetChanged();
                        }
                        // The same chaining applies after a network failure.
                        if (!xitongxia) {
                            getData();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }


    /**
     * Fetches conversation rows. In the default order they are appended after the summary rows,
     * and an empty result still redraws so the summary rows appear.
     */
    private void getData() {
        if (xitongxia) {
            list.clear();
        }
        EasyHttp.post(this)
                .api(new xiaoxi())
                .request(new HttpCallback<HttpData<List<xiaoxi.Bean>>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<xiaoxi.Bean>> data) {
                        if (data.isSuccess()) {
                            if (data.getResult() != null && data.getResult().size() > 0) {
                                if (xitongxia) {
                                    // Clears again just before adding, which drops anything
                                    // appended while this request was in flight.
                                    list.clear();
                                }
                                list.addAll(data.getResult());
                                if (!xitongxia) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (!xitongxia) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.show(data.getMsg());
                        }

                        // getMess follows whether this request succeeded or failed, so the summary
                        // rows come after the conversations in this mode.
                        if (xitongxia) {
                            getMess();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (xitongxia) {
                            getMess();
                        }
                    }
                });
    }


    /**
     * Pull-to-refresh and load-more are both disabled. The listeners only close the indicator
     * after 1000 ms and make no request.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//头部是否跟随内容偏移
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again after the first load, the list is rebuilt from both
        // requests.
        if (!hidden && !awaitingFirstLoad) {
            if (xitongxia) {
                getData();
            } else {
                getMess();
            }
        }
    }

}
