/*
 * Drives the home screen: a banner filled from the server, a city label with a picker, shortcut
 * buttons, a five-title tab strip over a ViewPager, and a RecyclerView inside a NestedScrollView
 * whose row layout changes with the selected tab. onLazyInitView wires everything once. From then
 * on, setRecycle builds an adapter over the shared list and getData fills that list page by page.
 * Tab changes, tab reselects and pull-to-refresh reset page to 1 and repeat that pair, while
 * load-more only raises page. The city list comes either from JSON cached in UserCache or from the
 * allcity request, which stores it back, and the picker reads it from mAllCities. The fragment
 * registers on the default EventBus in onLazyInitView and unregisters in onDestroy.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.Shuju;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.BaseFragment;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.DataBean;
import com.obrorex.qingshe.hao.adapter.ImageAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.allcity;
import com.obrorex.qingshe.hao.http.api.shouye.kefu;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.shouyeguanggao;
import com.obrorex.qingshe.hao.http.api.shouye.shouyelist;
import com.obrorex.qingshe.hao.http.api.shouye.zan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.manager.CustomLinearLayoutManager;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.utils.NBPermission;
import com.obrorex.qingshe.hao.utils.NetUtil;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.hao.view.ZhengRadiuImageView;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.qingshe.event.LocationEvent;
import com.obrorex.qingshe.qingshe.event.RealTimeOrderEvent;
import com.obrorex.qingshe.ui.home.HotHuatiActivity;
import com.obrorex.qingshe.ui.home.HuatiguangchangActivity;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.home.ZhaoActivity;
import com.obrorex.qingshe.ui.home.ZhaoDetailActivity;
import com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivity;
import com.obrorex.qingshe.ui.home.fragment.GuanzhuFragment;
import com.obrorex.qingshe.ui.home.fragment.SjSgJlFragment;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    /**
     * Both location permissions are checked together by XXPermissions.isGranted in vicity1, so the
     * picker opens only when every entry here is granted. The same array is handed to NBPermission
     * when they are not granted.
     */
    public static String[] permissionsLOCA = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * ButterKnife fills these view fields from fragment_home once binding has run, so they are
     * usable from onLazyInitView onward.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.mSerch)
    TextView mSerch;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mSC)
    NestedScrollView mSC;
    @BindView(R.id.xTabLayout)
    TabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mGuanggao)
    RadiuImageView mGuanggao;
    @BindView(R.id.mKefu)
    ImageView mKefu;
    @BindView(R.id.mRiji)
    ImageView mRiji;
    /**
     * Replaced by every setRecycle call, so getData and the click handlers always notify the
     * adapter currently attached to mRecycler. The tab listeners and getData need it to be
     * non-null; the first setRecycle(0) in onLazyInitView assigns it.
     */
    private CommonRecyclerAdapter recyclerAdapter;



    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Backing list for the banner's ImageAdapter. getGuanggao clears and refills it in place and
     * then passes it to banner.setDatas. After a failure or an empty successful answer it holds
     * exactly one blank DataBean.
     */
    List<DataBean> listlunbo = new ArrayList<>();

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Label rule: a name of five or more characters shows its first two characters, two dots,
        // then its last character, so a six-character name ABCDEF shows AB..F. A name of four
        // characters or fewer is shown whole, and an empty cache shows the fixed placeholder text.
        String city = UserCache.getInstance().getCity();
        if (TextUtils.isEmpty(city)) {
            mCity.setText("未选择");
        } else {
            if (city.length() >= 5) {
                mCity.setText(city.substring(0, 2) + ".." + city.substring(city.length() - 1, city.length()));
            } else {
                mCity.setText(city);
            }
        }

        // City list cached by an earlier getAllcity run as Gson JSON of City objects. When it
        // parses to at least one entry, the network fetch below is skipped. Without a cache,
        // getAllcity(0) loads and caches the list but does not open the picker.
        String allcity1 = UserCache.getInstance().getAllcity();
        if (!TextUtils.isEmpty(allcity1)) {
            mAllCities = new Gson().fromJson(allcity1, new TypeToken<List<City>>() {
            }.getType());
        }
        if (mAllCities.size() < 1) {
            getAllcity(0);
        }


        // The banner advances on its own every 5000 ms and shows no indicator. Its adapter starts
        // over the still-empty listlunbo, which getGuanggao fills later through setDatas.
        banner.isAutoLoop(true);
        banner.setLoopTime(5000);
        banner.setAdapter(new ImageAdapter(listlunbo));
        banner.removeIndicator();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // The clicked item's title field is used as a link, and a blank title makes the
                // click do nothing.
                String path = ((DataBean) data).title;
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // The link is tried three ways in order. First comes a VIEW intent with the
                // BROWSABLE category, then a plain ACTION_VIEW intent for the same Uri. When both
                // startActivity calls throw, for example because no activity handles the Uri, the
                // path goes to BaseActivity.c2c and a toast is shown.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    Uri uri = Uri.parse(path);
                    intent.setData(uri);
                    startActivity(intent);//这里会唤出手机浏览器
                } catch (Exception e) {
                    Log.e("@@@@@1", e.getMessage());
                    try {
                        Uri uri = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {
                        Log.e("@@@@@2", e1.getMessage());
                        BaseActivity.c2c(getActivity(), "" + path);
                        ToastUtils.show("无法跳转浏览器，内容已复制到剪切板，请打开浏览器手动粘贴访问");
                    }
                }

            }
        });


        // setRefresh only installs the pull-to-refresh and load-more listeners; the first load is
        // started further down by getData(1).
        setRefresh();


        // Five pages, one per title in Adapter. Adapter.getCount returns titles.length, so this
        // list must hold at least five entries, or getItem throws when the pager asks for a
        // missing index.
        fragmentList.clear();
        fragmentList.add(GuanzhuFragment.newInstance());
        fragmentList.add(GuanzhuFragment.newInstance());
        fragmentList.add(SjSgJlFragment.newInstance(1));
        fragmentList.add(SjSgJlFragment.newInstance(2));
        fragmentList.add(SjSgJlFragment.newInstance(3));
        // The child fragment manager ties the pages' lifecycle to this fragment.
        // setupWithViewPager then creates one tab per page title.
        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragmentList));
        xTabLayout.setupWithViewPager(viewPager);
        xTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab reloads it from page 1 without changing currentIndex.
            // onPageSelected runs the same reset sequence after updating the index.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The list is cleared and the old adapter notified first, so rows from the
                // previous category do not stay on screen while the new adapter is built and the
                // request is out.
                page = 1;
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                setRecycle(currentIndex);
                mSC.smoothScrollTo(0, 0);
                mRecycler.smoothScrollToPosition(0);
                // Tab index to getData argument: 0 becomes 1, 1 becomes 0, and 2, 3 and 4 pass
                // through. getData sends num minus 1, so tab 0 requests category 0, tab 1 requests
                // -1, and tabs 2 to 4 request 1 to 3. The same expression appears in
                // onPageSelected and in both refresh listeners, and all copies must change
                // together.
                getData(currentIndex == 0 ? 1 : (currentIndex == 1 ? 0 : currentIndex));
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = 1;
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                // currentIndex must be updated before setRecycle and getData, because both read
                // it: one to pick the row layout, the other to pick the category.
                currentIndex = position;
                setRecycle(currentIndex);
                mSC.smoothScrollTo(0, 0);
                mRecycler.smoothScrollToPosition(0);
                getData(currentIndex == 0 ? 1 : (currentIndex == 1 ? 0 : currentIndex));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Registration requires at least one @Subscribe method in this class; onRealTimeEvent and
        // onLocationChange provide them. onDestroy undoes this registration.
        EventBus.getDefault().register(this);


        // First load for tab 0: setRecycle(0) gives the two-column staggered grid, and getData(1)
        // is what the tab mapping yields for index 0.
        list.clear();
        setRecycle(0);
        getData(1);
        // Banner content loads independently of the list; pull-to-refresh calls getGuanggao again.
        getGuanggao();


        mSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuatiguangchangActivity.open();
            }
        });

        // vicity1 handles the permission check and the case where the city list has not been
        // loaded yet.
        mCity.setOnClickListener(v -> {
            vicity1();
        });

        mRiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuangxiuRijiActivity.open();
            }
        });

        mRemen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotHuatiActivity.open();
            }
        });

        mZhaoHaowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shortcut only posts the string "haowu" on the default EventBus instead of
                // opening a screen here.
                EventBus.getDefault().post("haowu");
            }
        });

        mZhaoSheji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ZhaoActivity takes 1, 2 and 3 for these three shortcuts. These are the same
                // codes setRecycle passes to ZhaoDetailActivity for tabs 2, 3 and 4.
                ZhaoActivity.open(1);
            }
        });

        mZhaoShigong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhaoActivity.open(2);
            }
        });

        mZhaoJianli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhaoActivity.open(3);

            }
        });

        mKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                call();

            }
        });

    }


    /**
     * Dials the number held in the static Shuju.kefuphone. The first call fetches it with the kefu
     * request, stores a non-empty mobile there and dials; later calls dial straight from the
     * stored value. An empty mobile or an unsuccessful answer leaves the field empty and dials
     * nothing. A network failure shows the exception message.
     */
    void call() {
        if (TextUtils.isEmpty(Shuju.kefuphone)) {
            ((PostRequest) EasyHttp.post(HomeFragment.this)
                    .api(new kefu()))
                    .request(new HttpCallback<HttpData<kefu.Bean>>(HomeFragment.this) {

                        @Override
                        public void onSucceed(HttpData<kefu.Bean> data) {
                            if (data != null && data.isSuccess()) {
                                if (!TextUtils.isEmpty(data.getResult().getMobile())) {
                                    Shuju.kefuphone = data.getResult().getMobile();
                                    AppUtils.callPhone(getContext(), Shuju.kefuphone);
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                            ToastUtils.show(e.getMessage());

                        }
                    });
        } else {
            AppUtils.callPhone(getContext(), Shuju.kefuphone);
        }
    }


    /**
     * Picker built from hotCities alone. Unlike vicity1, onPick here stores only the name and no
     * city id. onLocate reports, after 2000 ms, a LocatedCity built from the cached getCity1 and
     * getSheng values with an empty code.
     */
    private void vicity() {
        CityPicker.from(HomeFragment.this)
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomAnim)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {

                        UserCache.getInstance().setCity(data.getName());
                        mCity.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CityPicker.from(HomeFragment.this).locateComplete(new LocatedCity(UserCache.getInstance().getCity1() + "", UserCache.getInstance().getSheng() + "", ""), 132);
                            }
                        }, 2000);
                    }
                })
                .show();
    }

    /**
     * Full city list for the picker, in the A-to-Z order getAllcity builds. It is filled from the
     * cached JSON in onLazyInitView or by getAllcity, and an empty list is what triggers a fetch.
     */
    List<City> mAllCities = new ArrayList<>();
    List<HotCity> hotCities = new ArrayList<>();

    /**
     * Opens the city picker over mAllCities. Without both location permissions it asks through
     * NBPermission and returns, so the user must tap again after granting. With them, it posts two
     * strings on EventBus. It then either fetches the list through getAllcity(1), which opens the
     * picker itself when done, or opens the picker at once.
     */
    private void vicity1() {

        if (!XXPermissions.isGranted(getActivity(), permissionsLOCA)) {
            NBPermission.getPermission(getActivity(), true, true, false, "开启权限引导",
                    "被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？", "确定", "取消", permissionsLOCA);
            return;
        } else {

            // Both posts go out on every tap where permissions are granted, even when the picker
            // then waits for getAllcity.
            EventBus.getDefault().post("startlocation");

            EventBus.getDefault().post("dingwei");
        }

        if (mAllCities.size() < 1) {
            getAllcity(1);
            return;
        }

        CityPicker.from(HomeFragment.this)
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomAnim)
                .setAllCities(mAllCities)
                .setOnPickListener(new OnPickListener() {
                    // Picking stores the name and the City code. getAllcity put the server id into
                    // code as a string, so setCityId receives that id.
                    @Override
                    public void onPick(int position, City data) {

                        UserCache.getInstance().setCity(data.getName());
                        UserCache.getInstance().setCityId((data.getCode()));
                        mCity.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {
                    }

                    // After 3000 ms the cached getCity1 name is matched loosely. The first city in
                    // list order whose name contains it, or is contained in it, is reported to the
                    // picker, and count blocks later matches. For example, a cached ABC matches an
                    // entry named AB. An empty cached name reports nothing.
                    @Override
                    public void onLocate() {

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String city1 = UserCache.getInstance().getCity1();

                                if (TextUtils.isEmpty(city1)) {
                                    return;
                                }
                                int count = 0;
                                for (int i = 0; i < mAllCities.size(); i++) {
                                    if (count == 0) {
                                        if (mAllCities.get(i).getName().contains(city1) || city1.contains(mAllCities.get(i).getName())) {
                                            count++;
                                            CityPicker.from(HomeFragment.this).locateComplete(new LocatedCity("" + city1, "" + city1, mAllCities.get(i).getCode()), 132);
                                        }
                                    }
                                }
                            }
                        }, 3000);
                    }
                })
                .show();
    }

    /**
     * Loads the full city list. With type 0 it only loads and caches the list; with type 1 it also
     * opens the picker, as vicity1 does when the list was empty. onFail does nothing, so
     * mAllCities keeps its previous content and vicity1 requests it again on the next tap while it
     * is empty.
     */
    void getAllcity(int type) {
        ((PostRequest) EasyHttp.post(this)
                .api(new allcity()))
                .request(new HttpCallback<HttpData<allcity.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<allcity.Bean> data) {
                        if (data.isSuccess()) {
                            if (data == null || data.getResult() == null) {
                                return;
                            }

                            // The list is cleared before it is refilled, so a second load replaces
                            // it instead of doubling it. The 26 letter groups A to Z are appended
                            // in that order. Each entry becomes a City whose two name arguments
                            // both get the name and whose code is the id turned into a string.
                            mAllCities.clear();
                            // A null or empty group is skipped, and the remaining groups still
                            // load.
                            if (data.getResult().getA() != null && data.getResult().getA().size() > 0) {

                                for (int i = 0; i < data.getResult().getA().size(); i++) {
                                    City city = new City(data.getResult().getA().get(i).getName(), data.getResult().getA().get(i).getName(), data.getResult().getA().get(i).getLetter(), data.getResult().getA().get(i).getId() + "");
                                    mAllCities.add(city);
                                }

                            }


                            if (data.getResult().getB() != null && data.getResult().getB().size() > 0) {
                                for (int i = 0; i < data.getResult().getB().size(); i++) {
                                    City city = new City(data.getResult().getB().get(i).getName(), data.getResult().getB().get(i).getName(), data.getResult().getB().get(i).getLetter(), data.getResult().getB().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getC() != null && data.getResult().getC().size() > 0) {
                                for (int i = 0; i < data.getResult().getC().size(); i++) {
                                    City city = new City(data.getResult().getC().get(i).getName(), data.getResult().getC().get(i).getName(), data.getResult().getC().get(i).getLetter(), data.getResult().getC().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getD() != null && data.getResult().getD().size() > 0) {
                                for (int i = 0; i < data.getResult().getD().size(); i++) {
                                    City city = new City(data.getResult().getD().get(i).getName(), data.getResult().getD().get(i).getName(), data.getResult().getD().get(i).getLetter(), data.getResult().getD().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getE() != null && data.getResult().getE().size() > 0) {
                                for (int i = 0; i < data.getResult().getE().size(); i++) {
                                    City city = new City(data.getResult().getE().get(i).getName(), data.getResult().getE().get(i).getName(), data.getResult().getE().get(i).getLetter(), data.getResult().getE().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getF() != null && data.getResult().getF().size() > 0) {
                                for (int i = 0; i < data.getResult().getF().size(); i++) {
                                    City city = new City(data.getResult().getF().get(i).getName(), data.getResult().getF().get(i).getName(), data.getResult().getF().get(i).getLetter(), data.getResult().getF().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getG() != null && data.getResult().getG().size() > 0) {
                                for (int i = 0; i < data.getResult().getG().size(); i++) {
                                    City city = new City(data.getResult().getG().get(i).getName(), data.getResult().getG().get(i).getName(), data.getResult().getG().get(i).getLetter(), data.getResult().getG().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getH() != null && data.getResult().getH().size() > 0) {
                                for (int i = 0; i < data.getResult().getH().size(); i++) {
                                    City city = new City(data.getResult().getH().get(i).getName(), data.getResult().getH().get(i).getName(), data.getResult().getH().get(i).getLetter(), data.getResult().getH().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getI() != null && data.getResult().getI().size() > 0) {
                                for (int i = 0; i < data.getResult().getI().size(); i++) {
                                    City city = new City(data.getResult().getI().get(i).getName(), data.getResult().getI().get(i).getName(), data.getResult().getI().get(i).getLetter(), data.getResult().getI().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getJ() != null && data.getResult().getJ().size() > 0) {
                                for (int i = 0; i < data.getResult().getJ().size(); i++) {
                                    City city = new City(data.getResult().getJ().get(i).getName(), data.getResult().getJ().get(i).getName(), data.getResult().getJ().get(i).getLetter(), data.getResult().getJ().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getK() != null && data.getResult().getK().size() > 0) {
                                for (int i = 0; i < data.getResult().getK().size(); i++) {
                                    City city = new City(data.getResult().getK().get(i).getName(), data.getResult().getK().get(i).getName(), data.getResult().getK().get(i).getLetter(), data.getResult().getK().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getL() != null && data.getResult().getL().size() > 0) {
                                for (int i = 0; i < data.getResult().getL().size(); i++) {
                                    City city = new City(data.getResult().getL().get(i).getName(), data.getResult().getL().get(i).getName(), data.getResult().getL().get(i).getLetter(), data.getResult().getL().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getM() != null && data.getResult().getM().size() > 0) {
                                for (int i = 0; i < data.getResult().getM().size(); i++) {
                                    City city = new City(data.getResult().getM().get(i).getName(), data.getResult().getM().get(i).getName(), data.getResult().getM().get(i).getLetter(), data.getResult().getM().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getN() != null && data.getResult().getN().size() > 0) {
                                for (int i = 0; i < data.getResult().getN().size(); i++) {
                                    City city = new City(data.getResult().getN().get(i).getName(), data.getResult().getN().get(i).getName(), data.getResult().getN().get(i).getLetter(), data.getResult().getN().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getO() != null && data.getResult().getO().size() > 0) {
                                for (int i = 0; i < data.getResult().getO().size(); i++) {
                                    City city = new City(data.getResult().getO().get(i).getName(), data.getResult().getO().get(i).getName(), data.getResult().getO().get(i).getLetter(), data.getResult().getO().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }


                            if (data.getResult().getP() != null && data.getResult().getP().size() > 0) {
                                for (int i = 0; i < data.getResult().getP().size(); i++) {
                                    City city = new City(data.getResult().getP().get(i).getName(), data.getResult().getP().get(i).getName(), data.getResult().getP().get(i).getLetter(), data.getResult().getP().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }


                            if (data.getResult().getQ() != null && data.getResult().getQ().size() > 0) {
                                for (int i = 0; i < data.getResult().getQ().size(); i++) {
                                    City city = new City(data.getResult().getQ().get(i).getName(), data.getResult().getQ().get(i).getName(), data.getResult().getQ().get(i).getLetter(), data.getResult().getQ().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getR() != null && data.getResult().getR().size() > 0) {
                                for (int i = 0; i < data.getResult().getR().size(); i++) {
                                    City city = new City(data.getResult().getR().get(i).getName(), data.getResult().getR().get(i).getName(), data.getResult().getR().get(i).getLetter(), data.getResult().getR().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getS() != null && data.getResult().getS().size() > 0) {
                                for (int i = 0; i < data.getResult().getS().size(); i++) {
                                    City city = new City(data.getResult().getS().get(i).getName(), data.getResult().getS().get(i).getName(), data.getResult().getS().get(i).getLetter(), data.getResult().getS().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getT() != null && data.getResult().getT().size() > 0) {
                                for (int i = 0; i < data.getResult().getT().size(); i++) {
                                    City city = new City(data.getResult().getT().get(i).getName(), data.getResult().getT().get(i).getName(), data.getResult().getT().get(i).getLetter(), data.getResult().getT().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getU() != null && data.getResult().getU().size() > 0) {
                                for (int i = 0; i < data.getResult().getU().size(); i++) {
                                    City city = new City(data.getResult().getU().get(i).getName(), data.getResult().getU().get(i).getName(), data.getResult().getU().get(i).getLetter(), data.getResult().getU().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getV() != null && data.getResult().getV().size() > 0) {
                                for (int i = 0; i < data.getResult().getV().size(); i++) {
                                    City city = new City(data.getResult().getV().get(i).getName(), data.getResult().getV().get(i).getName(), data.getResult().getV().get(i).getLetter(), data.getResult().getV().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getW() != null && data.getResult().getW().size() > 0) {
                                for (int i = 0; i < data.getResult().getW().size(); i++) {
                                    City city = new City(data.getResult().getW().get(i).getName(), data.getResult().getW().get(i).getName(), data.getResult().getW().get(i).getLetter(), data.getResult().getW().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getX() != null && data.getResult().getX().size() > 0) {
                                for (int i = 0; i < data.getResult().getX().size(); i++) {
                                    City city = new City(data.getResult().getX().get(i).getName(), data.getResult().getX().get(i).getName(), data.getResult().getX().get(i).getLetter(), data.getResult().getX().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getY() != null && data.getResult().getY().size() > 0) {
                                for (int i = 0; i < data.getResult().getY().size(); i++) {
                                    City city = new City(data.getResult().getY().get(i).getName(), data.getResult().getY().get(i).getName(), data.getResult().getY().get(i).getLetter(), data.getResult().getY().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }

                            if (data.getResult().getZ() != null && data.getResult().getZ().size() > 0) {
                                for (int i = 0; i < data.getResult().getZ().size(); i++) {
                                    City city = new City(data.getResult().getZ().get(i).getName(), data.getResult().getZ().get(i).getName(), data.getResult().getZ().get(i).getLetter(), data.getResult().getZ().get(i).getId() + "");
                                    mAllCities.add(city);
                                }
                            }
                            // Written back to UserCache so the next onLazyInitView parses it and
                            // skips this request. The JSON has the same List<City> shape that the
                            // cache parser there expects.
                            String json = new Gson().toJson(mAllCities);
                            UserCache.getInstance().setAllcity(json);

                            // Same picker as in vicity1, except onLocate waits 2000 ms and needs
                            // an exact name match instead of a containment match. There is no
                            // empty check, and a null cached name simply matches no entry.
                            if (type == 1) {
                                CityPicker.from(HomeFragment.this)
                                        .enableAnimation(true)
                                        .setAnimationStyle(R.style.CustomAnim)
                                        .setAllCities(mAllCities)
                                        .setOnPickListener(new OnPickListener() {
                                            @Override
                                            public void onPick(int position, City data) {

                                                UserCache.getInstance().setCity(data.getName());
                                                UserCache.getInstance().setCityId((data.getCode()));
                                                mCity.setText(data.getName());
                                            }

                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onLocate() {
                                                (new Handler()).postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String city1 = UserCache.getInstance().getCity1();
                                                        int count = 0;
                                                        for (int i = 0; i < mAllCities.size(); i++) {
                                                            if (count == 0) {
                                                                // Exact match only: a cached AB does not match an
                                                                // entry named ABC here, although the vicity1 picker
                                                                // would accept it.
                                                                if (mAllCities.get(i).getName().equals(city1)) {
                                                                    count++;
                                                                    CityPicker.from(HomeFragment.this).locateComplete(new LocatedCity("" + city1, "" + city1, mAllCities.get(i).getCode()), 132);
                                                                }
                                                            }
                                                        }

                                                    }
                                                }, 2000);
                                            }
                                        })
                                        .show();
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Builds a fresh adapter over the shared list and installs it with a matching layout manager.
     * type 1 gives full-width post cards, type 0 a two-column staggered grid of posts, and any
     * other value (tabs 2, 3 and 4) a list of provider rows whose labels, badges and detail codes
     * depend on type. This method adds and removes no entries of list; callers reset it
     * themselves.
     */
    private void setRecycle(int type) {

        if (type == 1) {
            recyclerAdapter = new CommonRecyclerAdapter(getActivity(), list, R.layout.item_guanzhu) {

                // These view fields are reassigned at the start of every convert call and refer
                // only to the row being bound. The click handlers below capture position and read
                // list, not these fields.
                private LinearLayout mBack;
                private TextView nShareNum;
                private TextView nShoucangNum;
                private TextView nZanNum;
                private CircleImageView mPic;
                private TextView nName;
                private TextView nTime;
                private TextView nText;
                private TextView mGuanzhu;
                private TextView nDizhi;
                private TextView nHuati;
                RecyclerView nRecycler;
                private TextView nShopNum;

                private LinearLayout nShare;
                private LinearLayout nShoucang;
                private LinearLayout nZan;

                CommonRecyclerAdapter nrecyclerAdapter;
                List<String> listpic = new ArrayList<>();

                @Override
                public void convert(ViewHolder holder, Object obj, int position) {
                    nShareNum = holder.getView(R.id.nShareNum);
                    nShoucangNum = holder.getView(R.id.nShoucangNum);
                    nZanNum = holder.getView(R.id.nZanNum);

                    mPic = holder.getView(R.id.mPic);
                    nName = holder.getView(R.id.nName);
                    nTime = holder.getView(R.id.nTime);
                    nText = holder.getView(R.id.nText);
                    mGuanzhu = holder.getView(R.id.mGuanzhu);
                    nDizhi = holder.getView(R.id.nDizhi);
                    nHuati = holder.getView(R.id.nHuati);
                    nRecycler = holder.getView(R.id.nRecycler);
                    nShopNum = holder.getView(R.id.nShopNum);
                    nShare = holder.getView(R.id.nShare);
                    nShoucang = holder.getView(R.id.nShoucang);
                    nZan = holder.getView(R.id.nZan);
                    mBack = holder.getView(R.id.mBack);

                    // create_time is in seconds and multiplied by 1000 for Date, so a value of 60
                    // shows one minute after the epoch in the default time zone. A null value
                    // leaves the reused view's old text, and a non-numeric value throws
                    // NumberFormatException from Long.parseLong.
                    if (list.get(position).getCreate_time() != null) {
                        nTime.setText("" + new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                .format(new Date((Long.parseLong(list.get(position).getCreate_time())) * 1000L)));
                    }
                    // The follow button is always hidden in this layout.
                    mGuanzhu.setVisibility(View.GONE);
                    nName.setText("" + list.get(position).getNickName());
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_logo)
                            .fallback(R.mipmap.ic_logo).error(R.mipmap.ic_logo);
                    // An empty avatar URL loads the logo resource directly through Glide; any
                    // other URL goes through ImageUtil.setIMG.
                    if (TextUtils.isEmpty(list.get(position).getAvatarUrl())) {
                        Glide.with(getActivity()).load(R.mipmap.ic_logo).apply(requestOptions).into(mPic);
                    } else {
                        ImageUtil.setIMG(getActivity(), list.get(position).getAvatarUrl(), mPic);
                    }


                    nText.setText("" + list.get(position).getContent());
                    nZanNum.setText("" + list.get(position).getZan());
                    nShoucangNum.setText("" + list.get(position).getFollow());

                    // The tag and address rows disappear when blank, and an address of exactly "0"
                    // counts as blank too.
                    if (!TextUtils.isEmpty(list.get(position).getTag())) {
                        nHuati.setVisibility(View.VISIBLE);
                        nHuati.setText("" + list.get(position).getTag());
                    } else {
                        nHuati.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(list.get(position).getAddress())) {
                        nDizhi.setVisibility(View.GONE);
                    } else {
                        if (list.get(position).getAddress().equals("0")) {
                            nDizhi.setVisibility(View.GONE);
                        } else {
                            nDizhi.setVisibility(View.VISIBLE);
                            nDizhi.setText("" + list.get(position).getAddress());
                        }
                    }
                    // nShoucangNum was already set from getFollow above. Here it is set again with
                    // "0" for an empty value, and this is the text the row finally shows.
                    nShopNum.setText("商品(" + list.get(position).getRelation_num() + ")");
                    if (TextUtils.isEmpty(list.get(position).getFollow())) {
                        nShoucangNum.setText("0");
                    } else {
                        nShoucangNum.setText(list.get(position).getFollow().isEmpty() ? "0" : list.get(position).getFollow());
                    }

                    // Icon state: an is_follow that is empty or "0" shows the plain icon, and any
                    // other value shows the alternate one. The click handler below flips the same
                    // field between "0" and "1" before redrawing.
                    if (TextUtils.isEmpty(list.get(position).getIs_follow())) {
                        setDrawableLeft(nShoucangNum, R.mipmap.shoucang);
                    } else {
                        if (list.get(position).getIs_follow().equals("0")) {
                            setDrawableLeft(nShoucangNum, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(nShoucangNum, R.mipmap.shoucang1);
                        }
                    }


                    // The like count and its icon follow the same rules as the follow count: an
                    // empty count shows "0", and an is_zan that is empty or "0" shows the plain
                    // icon.
                    if (TextUtils.isEmpty(list.get(position).getZan())) {
                        nZanNum.setText("0");
                    } else {
                        nZanNum.setText(list.get(position).getZan().isEmpty() ? "0" : list.get(position).getZan());
                    }


                    if (TextUtils.isEmpty(list.get(position).getIs_zan())) {
                        setDrawableLeft(nZanNum, R.mipmap.dianzan);
                    } else {
                        if (list.get(position).getIs_zan().equals("0")) {
                            setDrawableLeft(nZanNum, R.mipmap.dianzan);
                        } else {
                            setDrawableLeft(nZanNum, R.mipmap.dianzan1);
                        }
                    }


                    // Both buttons send the post id with a fixed first argument of 1. Only a
                    // successful answer changes the row, so the count on screen moves after the
                    // server accepts. The answer's message is shown in both cases.
                    nShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((PostRequest) EasyHttp.post(HomeFragment.this)
                                    .api(new shoucang("" + 1, "" + list.get(position).getId())))
                                    .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HomeFragment.this) {

                                        @Override
                                        public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                            if (data.isSuccess()) {
                                                ToastUtils.show(data.getMsg());
                                                try {
                                                    // The flag is flipped first, then the count moves by
                                                    // one in the direction of the new flag. For example,
                                                    // is_follow "0" with follow "12" becomes "1" and
                                                    // "13". An empty count counts as 0; a non-numeric count is
                                                    // swallowed here, and the row is not redrawn.
                                                    list.get(position).setIs_follow("1".equals(list.get(position).getIs_follow()) ? "0" : "1");
                                                    list.get(position).setFollow(list.get(position).getIs_follow().equals("1")
                                                            ? (parseCountOrZero(list.get(position).getFollow()) + 1) + "" : (parseCountOrZero(list.get(position).getFollow()) - 1) + "");
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {

                                                }

                                            } else {
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }
                                    });
                        }
                    });

                    nZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((PostRequest) EasyHttp.post(HomeFragment.this)
                                    .api(new zan("" + 1, "" + list.get(position).getId())))
                                    .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HomeFragment.this) {

                                        @Override
                                        public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                            if (data.isSuccess()) {
                                                ToastUtils.show(data.getMsg());
                                                // Same flip as for the follow flag, applied to the
                                                // like fields: is_zan "1" with zan "5" becomes "0"
                                                // and "4".
                                                try {
                                                    list.get(position).setIs_zan("1".equals(list.get(position).getIs_zan()) ? "0" : "1");
                                                    list.get(position).setZan(list.get(position).getIs_zan().equals("1") ? (parseCountOrZero(list.get(position).getZan()) + 1) + "" : (parseCountOrZero(list.get(position).getZan()) - 1) + "");
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {

                                                }

                                            } else {
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }
                                    });
                        }
                    });


                    nShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // onCommit receives an index into this list, so the order of the two
                            // entries decides the branch. An index whose entry carries the first
                            // label goes to shareFriend, and anything else goes to sharePengyq.
                            // Both share the same fixed text and Config.SHARE_URL, not the post
                            // itself.
                            List<ShareResult> result = new ArrayList<>();
                            result.add(new ShareResult("1", "微信", "微信", null));
                            result.add(new ShareResult("2", "朋友圈", "朋友圈", null));

                            ShareDlg shareDlg = new ShareDlg(getActivity(), result);
                            shareDlg.setOnCommit(new ShareDlg.OnCommit() {
                                @Override
                                public void onCommit(int flag) {

                                    if (result.get(flag).getName().equals("微信")) {
                                        MyShare.getInstance().shareFriend(getActivity(), ""
                                                , "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案"
                                                , ""
                                                , Config.SHARE_URL);

                                    } else {
                                        MyShare.getInstance().sharePengyq(getActivity(), ""
                                                , "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案"
                                                , ""
                                                , Config.SHARE_URL);

                                    }
                                }
                            });

                            // autoDismiss(false) stops XPopup from closing the dialog by itself.
                            new XPopup.Builder(getActivity())
                                    .isCenterHorizontal(true)
                                    .autoDismiss(false)
                                    .asCustom(shareDlg)
                                    .show();

                        }
                    });


                    // A card tap opens the article detail for type "1" and the video detail for
                    // "2"; an empty or any other type does nothing.
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (TextUtils.isEmpty(list.get(position).getType())) {
                            } else {
                                if (list.get(position).getType().equals("1")) {
                                    TuWenDetailActivity.open("" + list.get(position).getId());
                                } else if (list.get(position)
                                        .getType().equals("2")) {
                                    VideoDetailActivity.open("" + list.get(position).getId());
                                }
                            }

                        }
                    });

                    // a tap (not a scroll) on the picture list opens the detail page
                    nRecycler.setOnTouchListener((v, event) -> {

                        // The down position is kept in the fragment-wide scrollX and scrollY. An
                        // up event within 5 px on both axes counts as a tap. Unlike the card tap
                        // above, any non-empty type other than "1" opens the video detail.
                        // Returning false lets the inner list and its image views still handle the
                        // same events.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            scrollX = event.getX();
                            scrollY = event.getY();
                        }

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                                if (!TextUtils.isEmpty(list.get(position).getType())) {
                                    if (list.get(position).getType().equals("1")) {
                                        TuWenDetailActivity.open("" + list.get(position).getId());
                                    } else {
                                        VideoDetailActivity.open("" + list.get(position).getId());
                                    }
                                }
                            }
                        }

                        return false;
                    });


                    listpic.clear();
                    if (list.get(position).getImg_video() != null && list.get(position).getImg_video().size() > 0) {
                        for (int i = 0; i < list.get(position).getImg_video().size(); i++) {
                            listpic.add(list.get(position).getImg_video().get(i));
                        }
                    }
                    // Nested adapter over the post's img_video list. Inside it, knon is the image
                    // index while position still refers to the outer row, and the code below uses
                    // both.
                    nrecyclerAdapter = new CommonRecyclerAdapter(getActivity(), list.get(position).getImg_video(), R.layout.item_zhengpic) {

                        private ZhengRadiuImageView mImage;

                        private ImageView mBf;

                        @Override
                        public void convert(ViewHolder holder, Object obj, int knon) {
                            mImage = holder.getView(R.id.mImage);
                            mBf = holder.getView(R.id.mBf);
                            // The play overlay shows for any non-empty type other than "1".
                            if (TextUtils.isEmpty(list.get(position).getType())) {
                                mBf.setVisibility(View.GONE);
                            } else {
                                if (list.get(position).getType().equals("1")) {
                                    mBf.setVisibility(View.GONE);
                                } else {
                                    mBf.setVisibility(View.VISIBLE);
                                }
                            }
                            ImageUtil.setIMG(getActivity(), list.get(position).getImg_video().get(knon), mImage);
                            mImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every image of the post goes into the preview list with a
                                    // second argument of 0, and knon tells YulanActivity which
                                    // image was tapped.
                                    List<PicVidBean> bigImageList = new ArrayList<>();
                                    if (list.get(position).getImg_video() != null && list.get(position).getImg_video().size() > 0) {
                                        for (int i = 0; i < list.get(position).getImg_video().size(); i++) {
                                            bigImageList.add(new PicVidBean(list.get(position).getImg_video().get(i), 0));
                                        }
                                    }


                                    // An empty type or "1" opens the preview in mode 1 with an
                                    // empty path. Any other type uses mode 2 and passes the first
                                    // image's path; in that case an empty list opens nothing.
                                    if (TextUtils.isEmpty(list.get(position).getType())) {
                                        YulanActivity.open(1, knon, "", (Serializable) bigImageList, "yes");
                                    } else {
                                        if (list.get(position).getType().equals("1")) {
                                            YulanActivity.open(1, knon, "", (Serializable) bigImageList, "yes");
                                        } else {
                                            if (bigImageList.size() > 0) {
                                                YulanActivity.open(2, knon, bigImageList.get(0).getPath() + "", (Serializable) bigImageList, "yes");

                                            }
                                        }
                                    }


                                }
                            });


                        }
                    };

                    // setScrollEnabled(false) turns off scrolling for the nested picture list, so
                    // its images stay laid out inside the card.
                    CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(3, LinearLayoutManager.VERTICAL);
                    mLinearLayoutManager.setScrollEnabled(false);
                    nRecycler.setLayoutManager(mLinearLayoutManager);
                    nRecycler.setAdapter(nrecyclerAdapter);
                    nrecyclerAdapter.notifyDataSetChanged();


                }
            };

            // Full-width vertical list for the card layout.
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecycler.setAdapter(recyclerAdapter);
        } else if (type == 0) {

            recyclerAdapter = new CommonRecyclerAdapter(getActivity(), list, R.layout.item_sytuijian) {

                private TextView mTitle, mMoney, mShoucang;
                private LinearLayout mBack;
                private ImageView mBf, mType;
                private Zheng235RadiuImageView mImage;
                private CircleImageView mTouxiang;
                private TextView mHuati;

                @Override
                public void convert(ViewHolder holder, Object obj, int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);


                    // Type badge: "1" shows one icon without the play overlay, "2" shows the other
                    // icon plus the play overlay, and anything else hides both.
                    if (TextUtils.isEmpty(list.get(position).getType())) {
                        mType.setVisibility(View.GONE);
                        mBf.setVisibility(View.GONE);
                    } else {
                        if (list.get(position).getType().equals("1")) {
                            //文章
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (list.get(position).getType().equals("2")) {
                            //视频
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else {
                            mType.setVisibility(View.GONE);
                            mBf.setVisibility(View.GONE);
                        }
                    }


                    // Only the first image is shown, through setIMGKT. A post without images keeps
                    // whatever the reused view last displayed.
                    if (list.get(position).getImg_video() != null && list.get(position).getImg_video().size() > 0) {
                        String img = list.get(position).getImg_video().get(0);
                        ImageUtil.setIMGKT(getActivity(), img, mImage);
                    }

                    ImageUtil.setIMG(getActivity(), list.get(position).getAvatarUrl(), mTouxiang);
                    mTitle.setText("" + list.get(position).getTitle());
                    // In this layout the view with id mMoney holds the author's nickname.
                    mMoney.setText("" + list.get(position).getNickName());
                    if (TextUtils.isEmpty(list.get(position).getFollow())) {
                        mShoucang.setText("0");
                    } else {
                        mShoucang.setText(list.get(position).getFollow().isEmpty() ? "0" : list.get(position).getFollow());
                    }

                    if (TextUtils.isEmpty(list.get(position).getIs_follow())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        if (list.get(position).getIs_follow().equals("0")) {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                        }
                    }


                    // Same follow request and in-place flip as in the card layout; this layout has
                    // no like button.
                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((PostRequest) EasyHttp.post(HomeFragment.this)
                                    .api(new shoucang("" + 1, "" + list.get(position).getId())))
                                    .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HomeFragment.this) {

                                        @Override
                                        public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                            if (data.isSuccess()) {
                                                ToastUtils.show(data.getMsg());
                                                try {
                                                    list.get(position).setIs_follow("1".equals(list.get(position).getIs_follow()) ? "0" : "1");
                                                    list.get(position).setFollow(list.get(position).getIs_follow().equals("1")
                                                            ? (parseCountOrZero(list.get(position).getFollow()) + 1) + "" : (parseCountOrZero(list.get(position).getFollow()) - 1) + "");
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {

                                                }

                                            } else {
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }
                                    });
                        }
                    });


                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (TextUtils.isEmpty(list.get(position).getType())) {
                            } else {
                                if (list.get(position).getType().equals("1")) {
                                    TuWenDetailActivity.open("" + list.get(position).getId());
                                } else if (list.get(position).getType().equals("2")) {
                                    VideoDetailActivity.open("" + list.get(position).getId());
                                }
                            }
                        }
                    });
                }
            };


            // Two vertical columns for the tab 0 feed; the staggered layout lets cards of
            // different heights pack without gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(staggeredGridLayoutManager);
            mRecycler.setAdapter(recyclerAdapter);
        } else {

            // Provider rows for tabs 2, 3 and 4. fans goes through Integer.parseInt while binding,
            // so it must be a numeric string or binding throws.
            recyclerAdapter = new CommonRecyclerAdapter(getActivity(), list, R.layout.item_sheji) {
                private TextView mName;
                private TextView mText;
                private ImageView mImage;
                private CircleImageView mTouxiang;
                private LinearLayout mBack;

                @Override
                public void convert(ViewHolder holder, Object obj, int position) {
                    mName = holder.getView(R.id.mName);
                    mText = holder.getView(R.id.mText);
                    mImage = holder.getView(R.id.mImage);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);

                    if (TextUtils.isEmpty(list.get(position).getAvatarUrl())) {
                        Glide.with(getActivity()).load(R.mipmap.ic_logo).into(mTouxiang);

                    } else {
                        ImageUtil.setIMG(getActivity(), list.get(position).getAvatarUrl(), mTouxiang);
                    }
                    // A generic prefix is set first and then replaced for types 2, 3 and 4.
                    // Example: yester_price "80" and fans "2500" show 80 with the unit text and
                    // then 2k, because 2500 / 1000 is 2 in integer division.
                    mText.setText("费用：" + list.get(position).getYester_price() + "元/㎡起 | "
                            + formatCount(Integer.parseInt(list.get(position).getFans())) + "人收藏");

                    if (type == 2) {
                        mText.setText("设计费：" + list.get(position).getYester_price() + "元/㎡起 | "
                                + formatCount(Integer.parseInt(list.get(position).getFans())) + "人收藏");
                    } else if (type == 3) {
                        mText.setText("施工费：" + list.get(position).getYester_price() + "元/㎡起 | "
                                + formatCount(Integer.parseInt(list.get(position).getFans())) + "人收藏");
                    } else if (type == 4) {
                        mText.setText("监理费：" + list.get(position).getYester_price() + "元/㎡起 | "
                                + formatCount(Integer.parseInt(list.get(position).getFans())) + "人收藏");
                    }

                    // Badge rule: an empty renzheng or exactly "2" shows the badge for the type,
                    // with separate images for 2 and 3 and a third for anything else. Any other
                    // non-empty value hides the badge.
                    if (!TextUtils.isEmpty(list.get(position).getRenzheng()) && !list.get(position)
                            .getRenzheng().equals("2")) {
                        mImage.setVisibility(View.GONE);
                    } else {
                        if (type == 2) {
                            mImage.setImageResource(R.mipmap.shejishi);
                        } else if (type == 3) {
                            mImage.setImageResource(R.mipmap.shigongfang);
                        } else {
                            mImage.setImageResource(R.mipmap.jianli);
                        }
                        mImage.setVisibility(View.VISIBLE);
                    }
                    mName.setText("" + list.get(position).getNickName());

                    // The detail code is the tab index minus one: type 2 opens code 1, type 3
                    // opens code 2, and anything else opens code 3. These match the codes the
                    // ZhaoActivity shortcuts use.
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == 2) {
                                ZhaoDetailActivity.open(1, "" + list.get(position).getId());
                            } else if (type == 3) {
                                ZhaoDetailActivity.open(2, "" + list.get(position).getId());
                            } else {
                                ZhaoDetailActivity.open(3, "" + list.get(position).getId());
                            }
                        }
                    });
                }
            };


            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecycler.setAdapter(recyclerAdapter);
        }


    }

    /**
     * Posts the huatifenlei request and toasts the server message whether or not the answer
     * reports success.
     */
    void sc(String type, String nid, int postion) {


        ((PostRequest) EasyHttp.post(HomeFragment.this)
                .api(new huatifenlei()))
                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HomeFragment.this) {

                    @Override
                    public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                        if (data.isSuccess()) {


                            ToastUtils.show(data.getMsg());
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });


    }

    /**
     * Shortens counts. Above 1000 and below 10000 it divides by 1000 in integer division and
     * appends k, so 2500 gives 2k and 9999 gives 9k. Above 10000 it divides by 10000 and appends
     * the other suffix, so 25000 gives 2 with that suffix. The bounds are strict, so 1000 and
     * 10000 come back as plain numbers, as does anything up to 1000, including negatives.
     */
    String formatCount(int shuliang) {
        String shuzi = "";
        if (shuliang > 1000 && shuliang < 10000) {
            shuzi = baoliulwei("" + shuliang / 1000) + "k";
        } else if (shuliang > 10000) {
            shuzi = baoliulwei("" + shuliang / 10000) + "万";
        } else {
            shuzi = shuliang + "";
        }
        if (TextUtils.isEmpty(shuzi)) {
            shuzi = shuliang + "";
        }

        return shuzi;
    }

    /**
     * Returns the text before the first dot, so "2.5" becomes "2". Text without a dot, such as the
     * integer strings formatCount passes, comes back unchanged.
     */
    String baoliulwei(String string) {
        try {
            if (string.contains(".")) {
                string = string.substring(0, string.indexOf("."));
            }

        } catch (Exception e) {

        }
        return string;
    }


    /**
     * null and empty both count as 0 through TextUtils.isEmpty. A non-numeric string throws
     * NumberFormatException, which the click handlers' try blocks catch; the flag has already been
     * flipped by then, and notifyDataSetChanged is skipped.
     */
    private int parseCountOrZero(String count) {
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its minimum size first. The call replaces all four compound drawables, keeping only the left
     * one.
     */
    private void setDrawableLeft(TextView textView, int drawableId) {

        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Both gestures close their indicator after a fixed 1000 ms rather than when getData answers.
     */
    private void setRefresh() {

        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setEnableFooterTranslationContent(false);//是否上拉Footer的时候向上平移列表或者内容
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh rebuilds the adapter for the current tab and restarts at page 1 but does
                // not clear list. getData clears it only when a successful page-1 answer arrives,
                // so the old rows stay visible until then. The banner is reloaded as well.
                mRefresh.finishRefresh(1000);
                page = 1;

                setRecycle(currentIndex);
                getData(currentIndex == 0 ? 1 : (currentIndex == 1 ? 0 : currentIndex));

                getGuanggao();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // page is raised before the request, and getData appends the answer because page
                // is no longer 1.
                page++;
                getData(currentIndex == 0 ? 1 : (currentIndex == 1 ? 0 : currentIndex));
            }
        });
    }

    @BindView(R.id.mRemen)
    ImageView mRemen;
    @BindView(R.id.mZhaoHaowu)
    LinearLayout mZhaoHaowu;
    @BindView(R.id.mZhaoSheji)
    LinearLayout mZhaoSheji;
    @BindView(R.id.mZhaoShigong)
    LinearLayout mZhaoShigong;
    @BindView(R.id.mZhaoJianli)
    LinearLayout mZhaoJianli;


    /**
     * Fills the banner. Each ad becomes a DataBean built from its image string processed by
     * ImageUtil.setImgUrls and from its link_url. An empty successful answer or a network failure
     * leaves exactly one blank DataBean, so the banner still has an item. An unsuccessful answer
     * leaves the banner unchanged.
     */
    private void getGuanggao() {
        ((PostRequest) EasyHttp.post(this)
                .api(new shouyeguanggao()))
                .request(new HttpCallback<HttpData<List<shouyeguanggao.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<shouyeguanggao.Bean>> data) {
                        // isSuccess is read before the null checks inside, so data must be
                        // non-null when this callback runs.
                        if (data.isSuccess()) {
                            if (data == null || data.getResult() == null || data.getResult().size() <= 0) {

                                listlunbo.clear();
                                for (int i = 0; i < 1; i++) {
                                    listlunbo.add(new DataBean("", "", 1));
                                }
                                banner.setDatas(listlunbo);
                                return;
                            }
                            listlunbo.clear();
                            for (int i = 0; i < data.getResult().size(); i++) {
                                String path = ImageUtil.setImgUrls(data.getResult().get(i).getImages());
                                String aid = data.getResult().get(i).getLink_url();
                                listlunbo.add(new DataBean(path, aid, 1));
                            }
                            if (listlunbo.size() == 0) {
                                listlunbo.add(new DataBean("", "", 1));
                            }
                            banner.setDatas(listlunbo);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        listlunbo.clear();
                        for (int i = 0; i < 1; i++) {
                            listlunbo.add(new DataBean("", "", 1));
                        }
                        banner.setDatas(listlunbo);
                    }
                });
    }

    /**
     * Pages for the ViewPager. onLazyInitView rebuilds it, and Adapter keeps this same list, so
     * changing it here also changes what the adapter serves.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Pairs with the register call in onLazyInitView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This guards against a resume before the views are bound. The label uses the same
        // shortening rule as onLazyInitView.
        if (mCity != null) {
            String city = UserCache.getInstance().getCity();
            if (TextUtils.isEmpty(city)) {
                mCity.setText("未选择");
            } else {
                if (city.length() >= 5) {
                    mCity.setText(city.substring(0, 2) + ".." + city.substring(city.length() - 1, city.length()));
                } else {
                    mCity.setText(city);
                }
            }
        }
    }

    /**
     * currentIndex is the ViewPager position, 0 to 4. It picks the setRecycle layout and, through
     * the tab mapping, the getData category.
     */
    int currentIndex = 0;
    /**
     * fenlei is the category of the latest request. getData writes it before sending, and the
     * callback compares against it to drop answers to older requests.
     */
    int fenlei = -1;
    /**
     * page is 1-based: an answer for 1 replaces list, and higher values append to it.
     */
    int page = 1;
    /**
     * Shared by all three adapter variants; setRecycle wraps this same instance. It must therefore
     * be changed in place and the current recyclerAdapter notified, never reassigned.
     */
    List<shouyelist.Bean> list = new ArrayList<>();
    List<String> listtuijian = new ArrayList<>();
    List<String> listsheji = new ArrayList<>();

    /**
     * Requests the current page of category num minus 1 and puts the result in list. The answer is
     * applied only while fenlei still equals num minus 1, so after a quick tab switch a late
     * answer for the previous category is dropped. Page 1 replaces list and later pages append; an
     * empty or null result adds nothing but still notifies the adapter.
     */
    void getData(int num) {
        fenlei = num - 1;

        ((PostRequest) EasyHttp.post(this)
                .api(new shouyelist(fenlei + "", page + "")))
                .request(new HttpCallback<HttpData<List<shouyelist.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<shouyelist.Bean>> data) {
                        // Example: switching from tab 2 (fenlei 1) to tab 3 sets fenlei to 2 at
                        // once, so when the tab 2 answer arrives, 2 - 1 is 1, not 2, and it
                        // returns here.
                        if (num - 1 != fenlei) {
                            return;
                        }
                        if (data.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            if (data.getResult() != null && data.getResult().size() > 0) {
                                list.addAll(data.getResult());
                            }
                            // Notifies whatever adapter setRecycle installed last, which reads the
                            // same list instance.
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Inside this class, list means the page fragments, not the outer list of feed items. getCount
     * uses titles.length, so titles and the list passed in must stay the same size.
     */
    class Adapter extends FragmentPagerAdapter {
        //推荐，关注，设计，施工，监理
        List<Fragment> list = new ArrayList<>();
        /**
         * The order of titles must match the order of fragmentList and the index mapping used for
         * setRecycle and getData.
         */
        String[] titles = new String[]{"推荐", "关注", "设计", "施工", "监理"};

        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }
    }

    /**
     * Start point of the current touch on a nested picture list, written on ACTION_DOWN and
     * compared on ACTION_UP; one field pair serves every row.
     */
    float scrollX = 0;
    float scrollY = 0;


    /**
     * The empty handler still counts as a subscriber method, which EventBus.register needs to find
     * in this class.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event) {

    }

    @Subscribe
    public void onLocationChange(LocationEvent event) {
        boolean gpss = NetUtil.isNetworkAvailable(getActivity());
    }
}
