/*
 * Shows a two-pane topic browser: a left list of categories loaded once from the server, and a
 * right list of topics for the selected category, paged and filtered by the search box text. A
 * category tap, a search action, a pull-to-refresh and a load-more all lead into getData1 through
 * the shared fields currid and page. getData1 gives each page-1 request a new sequence number, so
 * replies that belong to an older query are dropped. Each topic row can open its detail screen or
 * post a join request; a successful join hides the row's join button.
 */
package com.obrorex.qingshe.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenleidetail;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.api.shouye.jiaruhuati;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class HuatiguangchangActivity extends BaseActivity {
    @BindView(R.id.mSousuo)
    EditText mSousuo;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    /**
     * Left-pane categories; a row tap leaves exactly that row's selected flag set, and the adapter
     * picks each background from these flags.
     */
    List<huatifenlei.Bean> list = new ArrayList<>();
    /**
     * Right-pane topics for currid; a page-1 reply replaces the contents and later pages append to
     * them.
     */
    List<huatifenleidetail.Bean> list1 = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter, recyclerAdapter1;
    /**
     * One-based page of the right list's latest request; load-more raises it before requesting,
     * and a category tap, search or refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Generation counter for right-list queries: a page-1 request increments it, later pages reuse
     * the current value, and a reply is applied only while its captured value still equals this
     * field.
     */
    private int requestSeq;
    /**
     * Category id sent with every right-list request; it is "-1" until a category row is tapped,
     * then that row's id as a string.
     */
    String currid = "-1";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_huatiguangchang;
    }


    /**
     * Both adapters are created before the first requests go out, because the response callbacks
     * notify them; the categories and the starting category's topics load at the same time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        list.clear();
        setRecycle();
        setRecycle1();
        setRefresh();
        getData();
        getData1(currid, "");
        mSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: both branches restart at page 1
                // with the current text, where empty text sends an empty tag, and return true to
                // consume the action. Any other action returns false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSousuo.getText().toString())) {
                        page = 1;
                        getData1(currid, mSousuo.getText().toString());
                    } else {
                        page = 1;
                        getData1(currid, "");
                    }

                    return true;
                }
                return false;
            }
        });

    }

    private void setRecycle() {
        // A tap clears every flag, flags the tapped row and rebinds the whole list so only that
        // row is white, then switches currid and reloads the right list from page 1.
        recyclerAdapter = new CommonRecyclerAdapter<huatifenlei.Bean>(this, list, R.layout.item_huatifenlei) {
            private LinearLayout mBack;
            private TextView mText;

            @Override
            public void convert(ViewHolder holder, huatifenlei.Bean bean, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);
                if (list.get(position).isXz()) {
                    mBack.setBackgroundColor(Color.WHITE);
                } else {
                    mBack.setBackgroundColor(Color.parseColor("#ededed"));
                }
                mText.setText(list.get(position).getCatename() + "");
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setXz(false);
                        }
                        list.get(position).setXz(true);
                        notifyDataSetChanged();
                        currid = list.get(position).getId() + "";
                        page = 1;
                        // The right list is emptied at once so the old category's topics do not
                        // show while the request is pending. The search box is cleared, so this
                        // request and later pages and refreshes pass an empty tag.
                        list1.clear();
                        recyclerAdapter1.notifyDataSetChanged();
                        mSousuo.setText("");
                        getData1(currid, "");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRecycle1() {
        // Binds the tag as the name, the content as the text and the icon into the rounded image;
        // a row tap opens the topic detail and the join button posts a join request.
        recyclerAdapter1 = new CommonRecyclerAdapter<huatifenleidetail.Bean>(this, list1, R.layout.item_fenleidetail1) {
            private LinearLayout mBack;
            private TextView mJiaru;

            private RadiuImageView mPic;
            private TextView mText;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, huatifenleidetail.Bean bean, int position) {
                mText = holder.getView(R.id.mText);
                mName = holder.getView(R.id.mName);
                mPic = holder.getView(R.id.mPic);
                mJiaru = holder.getView(R.id.mJiaru);
                mBack = holder.getView(R.id.mBack);
                // The join button shows only while the bean's join value is empty or "0"; any
                // other value, such as the "1" set after a successful join, hides it.
                if (TextUtils.isEmpty(list1.get(position).getJiaru()) || list1.get(position).getJiaru().equals("0")) {
                    mJiaru.setVisibility(View.VISIBLE);
                } else {
                    mJiaru.setVisibility(View.GONE);
                }
                mName.setText(list1.get(position).getTag() + "");
                mText.setText(list1.get(position).getContent() + "");
                ImageUtil.setIMG(HuatiguangchangActivity.this, list1.get(position).getIcon(), mPic);
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuatiDetailActivity.open(list1.get(position).getId() + "", "1");
                    }
                });
                mJiaru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is taken before the request, so the success handler updates
                        // this object and not whatever sits at the position when the reply
                        // arrives.
                        final huatifenleidetail.Bean item = list1.get(position);
                        EasyHttp.post(HuatiguangchangActivity.this).api(new jiaruhuati(item.getId()+""))
                                .request(new HttpCallback<HttpData<index.Bean>>(HuatiguangchangActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<index.Bean> data) {
                                        // On success the value is set locally and the rows
                                        // rebound, which hides the button without reloading the
                                        // page; a reply that is not a success changes nothing and
                                        // shows no message.
                                        if (data.isSuccess()) {
                                            item.setJiaru("1");
                                            notifyDataSetChanged();
                                            ToastUtils.show(data.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        ToastUtils.show(e.getMessage());
                                    }
                                });

                    }
                });

            }
        };
        mRecycler1.setLayoutManager(new LinearLayoutManager(this));
        mRecycler1.setAdapter(recyclerAdapter1);
    }


    /**
     * On success the server list replaces the categories and two fixed entries go in at index 0,
     * so the second insert lands first: a server list [A, B] becomes [关注, 推荐, A, B].
     */
    private void getData() {
        EasyHttp.post(this).api(new huatifenlei())
                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                        if (data.isSuccess()) {
                            list.clear();
                            list.addAll(data.getResult());
                            list.add(0, new huatifenlei.Bean(false, 0, "推荐"));
                            list.add(0, new huatifenlei.Bean(true, -1, "关注"));
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                });

    }

    /**
     * Loads one page of topics for category id, filtered by tag; page and sequence are copied into
     * finals so the callback judges the reply by the request that sent it. Example: a category tap
     * sends page 1 with seq 4; a later page-2 reply from the earlier query (seq 3) is dropped
     * because 3 != 4, while a load-more after the tap sends page 2 with seq 4 and is accepted.
     */
    private void getData1(String id, String tag) {
        final int reqPage = page;
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        EasyHttp.post(this).api(new huatifenleidetail(id, reqPage + "", tag))
                .request(new HttpCallback<HttpData<List<huatifenleidetail.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenleidetail.Bean>> data) {
                        // A reply from a superseded query is ignored entirely, so it can neither
                        // clear nor append to the current list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (data.isSuccess()) {
                            if (reqPage == 1) {
                                list1.clear();
                            }
                            // A null result makes addAll throw; the catch leaves the list as it
                            // was (empty after a page-1 clear), and the adapter is still notified.
                            try {
                                list1.addAll(data.getResult());
                            } catch (Exception ignored) {
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                        } else {
                            // A refused page-1 reply empties the list so no topics from the
                            // previous query remain; for later pages the loaded rows stay and only
                            // the message is shown.
                            if (reqPage == 1) {
                                list1.clear();
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page empties the list. A failed later page steps page
                        // back if no newer load-more has moved it, so the next load-more asks for
                        // the same page: page 3 failing while page is still 3 sets it to 2, and
                        // the next load-more requests 3 again.
                        if (reqPage == 1) {
                            list1.clear();
                        } else if (page == reqPage) {
                            page--;
                        }
                        recyclerAdapter1.notifyDataSetChanged();
                    }
                });

    }


    /**
     * finishRefresh(1000) and finishLoadMore(1000) close the indicators after one second, whether
     * or not the request has finished, and the content does not slide with the header or footer.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setEnableFooterTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                page = 1;
                getData1(currid, mSousuo.getText().toString());
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                page++;
                getData1(currid, mSousuo.getText().toString());
            }
        });
    }

    /**
     * Starts the screen with an empty bundle; no extras are read.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), HuatiguangchangActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);               //设置状态栏黑色字体
    }


    /**
     * Resets the title bar on every start: no centre title or right text, the left label set, and
     * the back image closing the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("");
        setLeft("话题广场");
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
