/*
 * Shows a paged, searchable, filterable list of profiles fetched from one of three list endpoints,
 * chosen by the integer "type" extra that open() puts in the launch bundle. Three header tabs each
 * toggle a flag: setVvv redraws the tabs from those flags, and setTc keeps at most one filter
 * popup open, loading that popup's option list from the server the first time and then reusing the
 * popup. A popup choice, the search key, pull-to-refresh and load-more all set page and the filter
 * fields, then call getData, which sends them and fills list for the adapter. The screen expects a
 * bundle holding "type", because the extras are read in many places with no null check.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.feiyonglist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.fuwulist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.shanchanglist;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.zhaojianli;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.zhaosheji;
import com.obrorex.qingshe.hao.http.api.shouye.zhao.zhaoshigong;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.popview.ZhaoPopupView;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class ZhaoActivity extends BaseActivity {


    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mSousuo)
    EditText mSousuo;
    @BindView(R.id.mFeiyong)
    TextView mFeiyong;
    @BindView(R.id.mFuwu)
    TextView mFuwu;
    @BindView(R.id.mShanchang)
    TextView mShanchang;
    /**
     * Made visible in onCreate only when type is 1 and hidden for every other type.
     */
    @BindView(R.id.mFw)
    LinearLayout mFw;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Built once in setRecycle over list. Every successful getData answer calls
     * notifyDataSetChanged on it, so it must exist before the first answer comes back.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Kept in step with the search box by the text watcher and sent with every getData request. It
     * is an empty string whenever the box is empty.
     */
    String keyword = "";

    /**
     * Rows shown by the adapter, which reads them by position. A page-1 answer replaces them and
     * later pages are appended.
     */
    List<zhaosheji.Bean> list = new ArrayList<>();
    /**
     * Option lists for the three filter popups. Each is fetched the first time its tab opens, and
     * all three are passed to every ZhaoPopupView that is built.
     */
    List<feiyonglist.Bean> listfeiyong = new ArrayList<>();
    List<fuwulist.Bean> listfuwu = new ArrayList<>();
    List<shanchanglist.Bean> listshanchang = new ArrayList<>();
    /**
     * 1-based page sent with the next request. Search, any popup choice and refresh reset it to 1,
     * load-more raises it, and stepBack lowers it after a failed later page.
     */
    private int page = 1;

    /**
     * Open flags for the three tabs. Each tab click clears the other two, so at most one is true
     * after a click. A popup's dismiss callback sets its own flag back to false.
     */
    boolean fyxianshi = false;
    boolean fwxianshi = false;
    boolean scxianshi = false;

    /**
     * Null until the first successful option load for that tab. After that each popup is kept and
     * shown again rather than rebuilt.
     */
    private ZhaoPopupView popupFeiyong, popupFuwu, popupShanchang;

    /**
     * Copy of the type extra read once in onCreate. Only row binding uses it, to pick the price
     * label.
     */
    int typetype = 0;

    /**
     * Filter values sent by every getData call. A popup answer of position -1 resets the matching
     * ones to empty strings.
     */
    String maxmoney = "";
    String minmoney = "";
    String fuwuid = "";
    String shanchangid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" gives 0 here.
        typetype = getIntent().getExtras().getInt("type");
        if (getIntent().getExtras().getInt("type") == 1) {
            mFw.setVisibility(View.VISIBLE);
        } else {
            mFw.setVisibility(View.GONE);
        }
        listfeiyong.clear();
        listfuwu.clear();
        listshanchang.clear();
        // The adapter and refresh listeners are set up before the first getData, so an early
        // answer finds recyclerAdapter already assigned.
        setRecycle();
        setRefresh();

        getData();

        // The watcher only records the text and fetches nothing. For example, after typing without
        // pressing search, the next refresh or load-more already sends the new keyword.
        mSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
            }
        });
        mSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key resets to page 1 and fetches with the box's current text, and
                // returns true to consume the action. Any other editor action returns false, so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    if (TextUtils.isEmpty(mSousuo.getText().toString())) {
                        page = 1;
                        keyword = "";
                        getData();
                    } else {
                        page = 1;
                        keyword = mSousuo.getText().toString();
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });

        // Toggling this flag and clearing the other two lets a second click on an open tab close
        // it. For example, with the fee tab open, a click on the service tab leaves fyxianshi
        // false and fwxianshi true.
        mFeiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fyxianshi = !fyxianshi;
                fwxianshi = false;
                scxianshi = false;
                setVvv();
            }
        });
        mFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fyxianshi = false;
                fwxianshi = !fwxianshi;
                scxianshi = false;
                setVvv();
            }
        });
        mShanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fyxianshi = false;
                fwxianshi = false;
                scxianshi = !scxianshi;
                setVvv();
            }
        });
    }


    /**
     * Shows the up arrow and fake-bold text on each tab whose flag is set, and the down arrow and
     * normal text on the rest. It then calls setTc so the popups match the same flags. Both the
     * tab clicks and each popup's dismiss callback call it.
     */
    void setVvv() {
        if (fyxianshi) {
            setDrawableRight(mFeiyong, R.mipmap.shangjt);
            mFeiyong.getPaint().setFakeBoldText(true);
        } else {
            setDrawableRight(mFeiyong, R.mipmap.xiajt);
            mFeiyong.getPaint().setFakeBoldText(false);
        }

        if (fwxianshi) {
            setDrawableRight(mFuwu, R.mipmap.shangjt);
            mFuwu.getPaint().setFakeBoldText(true);
        } else {
            setDrawableRight(mFuwu, R.mipmap.xiajt);
            mFuwu.getPaint().setFakeBoldText(false);
        }

        if (scxianshi) {
            setDrawableRight(mShanchang, R.mipmap.shangjt);
            mShanchang.getPaint().setFakeBoldText(true);
        } else {
            setDrawableRight(mShanchang, R.mipmap.xiajt);
            mShanchang.getPaint().setFakeBoldText(false);
        }

        setTc();
    }

    /**
     * Handles fee, service and specialty in that order. When a flag is set, the other two popups
     * are dismissed, then this tab's cached popup is shown or a new one is built. When a flag is
     * clear, its popup is dismissed if it is showing.
     */
    void setTc() {
        if (fyxianshi) {
            if (popupFuwu != null && popupFuwu.isShow()) {
                popupFuwu.dismiss();
            }
            if (popupShanchang != null && popupShanchang.isShow()) {
                popupShanchang.dismiss();
            }
            if (popupFeiyong == null) {
                // The option list is requested only while it is empty. On the first open the
                // request runs and setFeiy builds the popup; later opens reuse popupFeiyong. If
                // the server reports failure, only a toast appears, popupFeiyong stays null, and
                // the next open asks again.
                if (listfeiyong.size() < 1) {
                    EasyHttp.post(ZhaoActivity.this)
                            .api(new feiyonglist("" + getIntent().getExtras().getInt("type")))
                            .request(new HttpCallback<HttpData<List<feiyonglist.Bean>>>(this) {
                                @Override
                                public void onSucceed(HttpData<List<feiyonglist.Bean>> data) {
                                    if (data.isSuccess()) {
                                        // Cleared before the size check, so a successful empty
                                        // answer still builds a popup with no options, and that
                                        // popup is cached from then on.
                                        listfeiyong.clear();
                                        if (data != null && data.getResult() != null) {
                                            if (data.getResult() != null && data.getResult().size() > 0) {
                                                listfeiyong.addAll(data.getResult());
                                            }
                                        }

                                        setFeiy();
                                    } else {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }
                            });
                } else {
                    setFeiy();
                }
            } else {
                popupFeiyong.show();
            }
        } else {
            if (popupFeiyong != null && popupFeiyong.isShow()) {
                popupFeiyong.dismiss();
            }
        }
        if (fwxianshi) {
            if (popupFeiyong != null && popupFeiyong.isShow()) {
                popupFeiyong.dismiss();
            }
            if (popupShanchang != null && popupShanchang.isShow()) {
                popupShanchang.dismiss();
            }

            if (popupFuwu == null) {
                if (listfuwu.size() < 1) {
                    // Unlike the fee and specialty requests, the service option request takes no
                    // type argument.
                    EasyHttp.post(ZhaoActivity.this)
                            .api(new fuwulist())
                            .request(new HttpCallback<HttpData<List<fuwulist.Bean>>>(this) {
                                @Override
                                public void onSucceed(HttpData<List<fuwulist.Bean>> data) {
                                    if (data.isSuccess()) {
                                        listfuwu.clear();
                                        if (data != null && data.getResult() != null) {
                                            if (data.getResult() != null && data.getResult().size() > 0) {
                                                listfuwu.addAll(data.getResult());
                                            }
                                        }

                                        setFuw();
                                    } else {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }
                            });
                } else {
                    setFuw();
                }

            } else {
                popupFuwu.show();
            }

        } else {
            if (popupFuwu != null && popupFuwu.isShow()) {
                popupFuwu.dismiss();
            }
        }
        if (scxianshi) {
            if (popupFuwu != null && popupFuwu.isShow()) {
                popupFuwu.dismiss();
            }
            if (popupFeiyong != null && popupFeiyong.isShow()) {
                popupFeiyong.dismiss();
            }

            if (popupShanchang == null) {
                if (listshanchang.size() < 1) {
                    // Sends the type as a string, the same way the fee option request does.
                    EasyHttp.post(ZhaoActivity.this)
                            .api(new shanchanglist("" + getIntent().getExtras().getInt("type")))
                            .request(new HttpCallback<HttpData<List<shanchanglist.Bean>>>(this) {
                                @Override
                                public void onSucceed(HttpData<List<shanchanglist.Bean>> data) {
                                    if (data.isSuccess()) {
                                        listshanchang.clear();
                                        if (data != null && data.getResult() != null) {
                                            if (data.getResult() != null && data.getResult().size() > 0) {
                                                listshanchang.addAll(data.getResult());
                                            }
                                        }

                                        setShanc();
                                    } else {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }
                            });
                } else {
                    setShanc();
                }
            } else {
                popupShanchang.show();
            }
        } else {
            if (popupShanchang != null && popupShanchang.isShow()) {
                popupShanchang.dismiss();
            }
        }

    }

    /**
     * Builds the fee popup over the shared option lists and anchors it to the fee tab with a
     * shaded background, then shows it and stores it in popupFeiyong for reuse.
     */
    void setFeiy() {

        ZhaoPopupView contentView = new ZhaoPopupView(ZhaoActivity.this, 2, listfeiyong, listfuwu, listshanchang);
        contentView.setOnFeiyongCommit(new ZhaoPopupView.OnFeiyong() {
            @Override
            public void Feiyong(int position, String maxmoney1, String minmoney1) {
                // A position of -1 clears the price range. Any other position marks that option
                // chosen and stores its max and min. Both paths restart at page 1 and refetch.
                if (position != -1) {
                    page = 1;
                    listfeiyong.get(position).setXz(true);
                    maxmoney = maxmoney1;
                    minmoney = minmoney1;
                    getData();
                } else {
                    page = 1;
                    maxmoney = "";
                    minmoney = "";
                    getData();
                }
            }
        });
        popupFeiyong = (ZhaoPopupView) new XPopup.Builder(ZhaoActivity.this)
                .atView(mFeiyong)  // 依附于所点击的View，内部会自动判断在上方或者下方显示s
                .hasShadowBg(true) // 显示半透明背景
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        fyxianshi = false;
                        setVvv();
                    }
                })
                .asCustom(contentView);
        popupFeiyong.show();

    }


    /**
     * Same pattern as setFeiy for the service tab. The chosen service id, or an empty string for
     * position -1, is sent on the page-1 refetch.
     */
    void setFuw() {
        ZhaoPopupView contentView = new ZhaoPopupView(ZhaoActivity.this, 3, listfeiyong, listfuwu, listshanchang);
        contentView.setOnFuwuCommit(new ZhaoPopupView.OnFuwu() {
            @Override
            public void Fuwu(int position, String fuwuid1) {
                if (position != -1) {
                    page = 1;
                    listfuwu.get(position).setXz(true);
                    fuwuid = fuwuid1;
                    getData();
                } else {
                    page = 1;
                    fuwuid = "";
                    getData();
                }
            }
        });
        popupFuwu = (ZhaoPopupView) new XPopup.Builder(ZhaoActivity.this)
                .atView(mFuwu)  // 依附于所点击的View，内部会自动判断在上方或者下方显示s
                .hasShadowBg(true) // 显示半透明背景
                .setPopupCallback(new SimpleCallback() {
                    // Clears fwxianshi on any dismissal so the service tab is redrawn closed.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        fwxianshi = false;
                        setVvv();
                    }
                })
                .asCustom(contentView);
        popupFuwu.show();
    }


    /**
     * Same pattern as setFeiy for the specialty tab. The chosen specialty id, or an empty string
     * for position -1, is sent on the page-1 refetch.
     */
    void setShanc() {
        ZhaoPopupView contentView = new ZhaoPopupView(ZhaoActivity.this, 4, listfeiyong, listfuwu, listshanchang);
        contentView.setOnShanchangCommit(new ZhaoPopupView.OnShanchang() {
            @Override
            public void Shanchang(int position, String shanchangid1) {
                if (position != -1) {
                    page = 1;
                    listshanchang.get(position).setXz(true);
                    shanchangid = shanchangid1;
                    getData();
                } else {
                    page = 1;
                    shanchangid = "";
                    getData();
                }
            }
        });
        popupShanchang = (ZhaoPopupView) new XPopup.Builder(ZhaoActivity.this)
                .atView(mShanchang)  // 依附于所点击的View，内部会自动判断在上方或者下方显示s
                .hasShadowBg(true) // 显示半透明背景
                .setPopupCallback(new SimpleCallback() {
                    // Clears scxianshi on any dismissal so the specialty tab is redrawn closed.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        scxianshi = false;
                        setVvv();
                    }
                })
                .asCustom(contentView);
        popupShanchang.show();
    }


    /**
     * Binds each row from list at the adapter's position. Tag and work child views are inflated
     * again on every bind, and taps on a row open detail screens.
     */
    private void setRecycle() {


        recyclerAdapter = new CommonRecyclerAdapter(ZhaoActivity.this,
                list,
                R.layout.item_zhao) {


            // Reassigned at the start of every convert call, so these hold only the views of the
            // row currently being bound.
            private CircleImageView mPic;
            private TextView mName;
            private TextView mText;
            private ImageView mImage;
            private LinearLayout mShanchang;
            private LinearLayout mWork;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mWork = holder.getView(R.id.mWork);
                mShanchang = holder.getView(R.id.mShanchang);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);
                mPic = holder.getView(R.id.mPic);
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);

                ImageUtil.setIMG(ZhaoActivity.this, list.get(position).getAvatarUrl(), mPic);
                mName.setText("" + list.get(position).getNickName());
                // Only the label before the price changes with typetype. The rest is the price, a
                // fixed per-area unit, a separator and the favourite count.
                if (typetype == 0) {
                    mText.setText("费用：" + list.get(position).getYester_price() + "元/㎡起" + " | " + list.get(position)
                            .getZan() + "人收藏");
                } else if (typetype == 1) {
                    mText.setText("设计费：" + list.get(position).getYester_price() + "元/㎡起" + " | " + list.get(position)
                            .getZan() + "人收藏");
                } else if (typetype == 2) {
                    mText.setText("施工费：" + list.get(position).getYester_price() + "元/㎡起" + " | " + list.get(position)
                            .getZan() + "人收藏");
                } else if (typetype == 3) {
                    mText.setText("监理费：" + list.get(position).getYester_price() + "元/㎡起" + " | " + list.get(position)
                            .getZan() + "人收藏");
                }

                // The badge appears only when getRenzheng() returns 2. Its icon is picked by type:
                // 1 and 2 each have their own icon, and any other type gets the third.
                if (list.get(position).getRenzheng() == 2) {

                    if (getIntent().getExtras().getInt("type") == 1) {
                        mImage.setImageResource(R.mipmap.shejishi);
                    } else if (getIntent().getExtras().getInt("type") == 2) {
                        mImage.setImageResource(R.mipmap.shigongfang);
                    } else {
                        mImage.setImageResource(R.mipmap.jianli);
                    }
                    mImage.setVisibility(View.VISIBLE);
                } else {
                    mImage.setVisibility(View.GONE);
                }


                // Row views are reused, so both containers are emptied first. Without this, tags
                // and work cards from an earlier bind would pile up.
                mShanchang.removeAllViews();
                mWork.removeAllViews();

                List<String> listsc = list.get(position).getShanchang();
                // Hidden when the specialty list is null or empty. The loop also checks for null,
                // so a null list adds nothing.
                if (listsc != null && listsc.size() > 0) {
                    mShanchang.setVisibility(View.VISIBLE);
                } else {
                    mShanchang.setVisibility(View.GONE);
                }
                for (int i = 0; listsc != null && i < listsc.size(); i++) {
                    String pin = listsc.get(i);
                    TextView tv;
                    View childView10 = LayoutInflater.from(ZhaoActivity.this).inflate(R.layout.shanc, null);
                    tv = childView10.findViewById(R.id.mScText);
                    tv.setText(pin);
                    mShanchang.addView(childView10);
                }

                List<zhaosheji.Bean.WorksBean> listwo = list.get(position).getWorks();
                if (listwo != null && listwo.size() > 0) {
                    mWork.setVisibility(View.VISIBLE);
                } else {
                    mWork.setVisibility(View.GONE);
                }
                // Adds one card per work with its title, brief and image. Tapping a card opens the
                // work detail by its work id.
                for (int i = 0; listwo != null && i < listwo.size(); i++) {
                    zhaosheji.Bean.WorksBean t = listwo.get(i);
                    View childView10 = LayoutInflater.from(ZhaoActivity.this).inflate(R.layout.work, null);
                    RadiuImageView mWorkImage = childView10.findViewById(R.id.mWorkImage);
                    TextView mTitle = childView10.findViewById(R.id.mTitle);
                    TextView mTextt = childView10.findViewById(R.id.mText);
                    LinearLayout nBack = childView10.findViewById(R.id.nBack);
                    try {
                        mTitle.setText("" + t.getTitle());
                        mTextt.setText("" + t.getBrief());
                    } catch (Exception e) {
                        mTitle.setText("" + t.getTitle());
                        mTextt.setText("" + t.getBrief());
                    }
                    ImageUtil.setIMGKT(ZhaoActivity.this, t.getImg(), mWorkImage);
                    nBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZuopinDetailActivity.open(t.getWork_id());
                        }
                    });
                    mWork.addView(childView10);
                }
                // Both the tag area and the row background open the profile detail, passing the
                // type and the row's uid as a string.
                mShanchang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhaoDetailActivity.open(getIntent().getExtras().getInt("type"), "" + list.get(position)
                                .getUid());
                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhaoDetailActivity.open(getIntent().getExtras().getInt("type"), "" + list.get(position)
                                .getUid());
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.setAdapter(recyclerAdapter);


    }


    /**
     * Every filter, search, refresh and load-more path goes through here with the current page,
     * keyword, price range, service id and specialty id. Page 1 replaces the list and later pages
     * append. A successful empty result leaves the list as it was. A failed result shows the
     * server message and steps a later page back. A type other than 1, 2 or 3 sends no request.
     */
    private void getData() {
        // Captured so each callback knows which page it answered, even if page has changed since.
        // For example, if load-more asks for page 3 and a refresh sets page 1 before page 3
        // answers, that answer is appended rather than clearing the list.
        final int reqPage = page;


        // All three types send the same six fields in the same order, each to its own request
        // class, and all three parse into zhaosheji.Bean rows.
        if (getIntent().getExtras().getInt("type") == 1) {
            EasyHttp.post(ZhaoActivity.this)
                    .api(new zhaosheji("" + minmoney, "" + maxmoney, "" + fuwuid, "" + shanchangid, "" + keyword, "" + page))
                    .request(new HttpCallback<HttpData<List<zhaosheji.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<zhaosheji.Bean>> data) {
                            if (data.isSuccess()) {
                                // The list is cleared before the empty check, so a successful
                                // page-1 answer with no rows leaves the list empty.
                                if (reqPage == 1) {
                                    list.clear();
                                }
                                if (data != null && data.getResult() != null) {
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        list.addAll(data.getResult());
                                    }
                                }

                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                stepBack(reqPage);
                                ToastUtils.show(data.getMsg());
                            }
                        }

                        // The base handling runs first, then the page is stepped back so the same
                        // page is asked for again.
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            stepBack(reqPage);
                        }
                    });
        } else if (getIntent().getExtras().getInt("type") == 2) {
            EasyHttp.post(ZhaoActivity.this)
                    .api(new zhaoshigong("" + minmoney, "" + maxmoney, "" + fuwuid, "" + shanchangid, "" + keyword, "" + page))
                    .request(new HttpCallback<HttpData<List<zhaosheji.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<zhaosheji.Bean>> data) {
                            if (data.isSuccess()) {
                                if (reqPage == 1) {
                                    list.clear();
                                }
                                if (data != null && data.getResult() != null) {
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        list.addAll(data.getResult());
                                    }
                                }

                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                stepBack(reqPage);
                                ToastUtils.show(data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            stepBack(reqPage);
                        }
                    });
        } else if (getIntent().getExtras().getInt("type") == 3) {
            EasyHttp.post(ZhaoActivity.this)
                    .api(new zhaojianli("" + minmoney, "" + maxmoney, "" + fuwuid, "" + shanchangid, "" + keyword, "" + page))
                    .request(new HttpCallback<HttpData<List<zhaosheji.Bean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<zhaosheji.Bean>> data) {
                            if (data.isSuccess()) {
                                if (reqPage == 1) {
                                    list.clear();
                                }
                                if (data != null && data.getResult() != null) {
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        list.addAll(data.getResult());
                                    }
                                }

                                recyclerAdapter.notifyDataSetChanged();
                            } else {
                                stepBack(reqPage);
                                ToastUtils.show(data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            stepBack(reqPage);
                        }
                    });
        }

    }


    /**
     * Lowers page only when the failed request was a later page and page has not moved since it
     * was sent. For example, if page 3 fails while page is still 3, page becomes 2 and the next
     * load-more asks for 3 again. If a refresh has already set page 1, nothing changes, and a
     * failed page 1 never goes below 1.
     */
    private void stepBack(int reqPage) {
        if (reqPage > 1 && page == reqPage) {
            page--;
        }
    }

    /**
     * Enables both pull-to-refresh and load-more, with the header not pushing the content down.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新后回调此方法
                mRefresh.finishRefresh(1000);

                // A refresh keeps the keyword and all filters and only goes back to the first
                // page.
                page = 1;
                getData();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more indicator after a fixed one-second delay, independent of
                // the request.
                mRefresh.finishLoadMore(1000);

                // The page always advances, even if the previous page came back empty, and it has
                // no upper limit. A failed page is stepped back so it is requested again.
                page++;
                getData();

            }
        });
    }

    /**
     * Stores the type under the same "type" key that every read in this screen uses, then starts
     * the activity with that bundle.
     */
    public static void open(int typ) {
        //带参数跳转activity
        Bundle bundle = new Bundle();
        bundle.putInt("type", typ);//1是设计 2施工 3监理
        ActivityUtils.startActivity(bundle, ZhaoActivity.class);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhao;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. It clears the centre and right text and sets the left text by type:
        // 1 and 2 each have their own text, and any other value gets the third.
        setTitle("");
        setRight("");
        setLeft(getIntent().getExtras().getInt("type") == 1 ? "找设计" : (getIntent().getExtras().getInt("type") == 2 ? "找施工" : "找监理"));
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhaoActivity.this.finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar style returns after another screen has
        // changed it.
        StatusBarUtil.setDarkMode(this);
    }


}
