/*
 * Shows a shopping screen: a looping banner, a grid of up to ten top-level categories, and a
 * two-column staggered feed of goods that pages on pull-up. onLazyInitView wires the banner, both
 * adapters and the refresh listeners, then calls getData. getData posts three independent requests
 * whose callbacks refill listlunbo, list1 and list and notify the banner or the matching adapter.
 * The page field is shared between the refresh listeners and the feed request: pull-down resets it
 * to 1 so the feed replaces its list, and pull-up increments it so results are appended.
 */
package com.obrorex.qingshe.ui.mainFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.BaseFragment;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.DataBean;
import com.obrorex.qingshe.hao.adapter.ImageAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.haowu.haowuguanggao;
import com.obrorex.qingshe.hao.http.api.haowu.haowujingxuan;
import com.obrorex.qingshe.hao.http.api.haowu.haowuyifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.lx.ViewUtil;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.SpaceItemDecoration;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.ui.home.haowu.AllFenleiActivity;
import com.obrorex.qingshe.ui.home.haowu.ErjiActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopSearchActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HaowuFragment extends BaseFragment {

	@BindView(R.id.mText)
	TextView mText;
	@BindView(R.id.mRefresh)
	SmartRefreshLayout mRefresh;
	@BindView(R.id.mRecycler)
	RecyclerView mRecycler;
	@BindView(R.id.mRecycler1)
	RecyclerView mRecycler1;
	@BindView(R.id.banner)
	Banner banner;
	/**
	 * Feed items for mRecycler, read by the convert code and the click handlers through the
	 * adapter position.
	 */
	List<haowujingxuan.Bean> list = new ArrayList<haowujingxuan.Bean>();
	/**
	 * Category entries for mRecycler1, capped at ten including the "全部分类" entry.
	 */
	List<haowuyifenlei.Bean> list1 = new ArrayList<haowuyifenlei.Bean>();
	private CommonRecyclerAdapter recyclerAdapter;
	private CommonRecyclerAdapter recyclerAdapter1;
	/**
	 * Feed page sent with haowujingxuan. It starts at 1, is reset by pull-down and is incremented
	 * by pull-up.
	 */
	private int page = 1; //页数
	boolean open=false;
	/**
	 * Banner items. The banner adapter is built on this same list, and banner.setDatas receives it
	 * again after each banner response, which always leaves at least one item.
	 */
	List<DataBean> listlunbo = new ArrayList<DataBean>();
	/**
	 * Set to the inverse of the hidden flag, and only in onHiddenChanged.
	 */
	boolean visible=false;
	@Override
	protected int getLayout() {
		return R.layout.fragment_haowu;
	}

	/**
	 * The adapters and refresh listeners must exist before getData runs, because its callbacks
	 * call notifyDataSetChanged on recyclerAdapter and recyclerAdapter1.
	 */
	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		banner.isAutoLoop(true);
		// Advances the banner every 5000 ms, that is every five seconds.
		banner.setLoopTime(5000);
		ImageAdapter adapter =new ImageAdapter(listlunbo);
		banner.setAdapter(adapter);
		banner.removeIndicator();
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(Object data, int position) {
				// The click reads the bean's title field as the address to open. An empty value
				// makes the click do nothing.
				String url=((DataBean)data).title;
				if(TextUtils.isEmpty(url)){
					return;
				}
				// First tries a VIEW intent with the BROWSABLE category. If starting it throws, a
				// plain VIEW intent is tried. If that also throws, the address is passed to
				// BaseActivity.c2c and a toast is shown.
				try{   //外部浏览器
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.addCategory("android.intent.category.BROWSABLE");
					Uri uri = Uri.parse(url);
					intent.setData(uri);
					startActivity(intent);
				}catch (Exception e){
					Log.e("@@@@@1",e.getMessage());
					try {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent("android.intent.action.VIEW", uri);
						startActivity(intent);
					}catch (Exception e1){
						Log.e("@@@@@2",e1.getMessage());
						BaseActivity.c2c(getActivity(),""+url);
						ToastUtils.show("无法跳转浏览器，内容已复制到剪切板，请打开浏览器手动粘贴访问");
					}
				}
			}
		});
		banner.setBannerGalleryEffect(15, 10);
		// Empties the feed before its adapter is built, so the grid starts with no goods.
		list.clear();
		setRecycle();
		setRecycle1();
		setRefresh();
		getData();
		mText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShopSearchActivity.open();
			}
		});
	}


	/**
	 * Builds the goods adapter over list and attaches it to a two-column vertical staggered grid.
	 */
	private void setRecycle() {
		recyclerAdapter = new CommonRecyclerAdapter<haowujingxuan.Bean>(getActivity(), list, R.layout.item_tuijian) {
			private Zheng235RadiuImageView mImage;
			private ImageView mType;
			private TextView mHuati;
			private TextView mMoney;
			private TextView mShoucang;
			private TextView mTitle;
			private LinearLayout mBack;

			@Override
			public void convert(ViewHolder holder, haowujingxuan.Bean bean, int position) {
				// The views are looked up on every bind and stored in fields shared by the whole
				// adapter, so the listeners below read list by the captured position rather than
				// through these fields.
				mBack = holder.getView(R.id.mBack);
				mImage = holder.getView(R.id.mImage);
				mType = holder.getView(R.id.mType);
				mHuati = holder.getView(R.id.mHuati);
				mMoney = holder.getView(R.id.mMoney);
				mShoucang = holder.getView(R.id.mShoucang);
				mTitle = holder.getView(R.id.mTitle);
				ImageUtil.setIMGKTSHOP(getActivity(), list.get(position).getImg(), mImage);
				mTitle.setText("" + list.get(position).getTitle());
				mMoney.setText("¥" + list.get(position).getPrice());
				mBack.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShopDetailActivity.open("" + list.get(position).getGoods_id());
					}
				});
				// Only the value "2" selects the shoucang1 icon. A null value, or any other value,
				// shows shoucang.
				if (list.get(position).getIs_collect() != null && list.get(position).getIs_collect().equals("2")) {
					setDrawableLeft(mShoucang, R.mipmap.shoucang1);
				} else {
					setDrawableLeft(mShoucang, R.mipmap.shoucang);
				}
				mShoucang.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts the collect request for this goods id, and the reply decides the
						// new state. A success message containing "取消" stores "1" and any other
						// success stores "2". The whole adapter is then redrawn so the icon
						// follows.
						EasyHttp.post(HaowuFragment.this)
								.api(new shoucang("3",list.get(position).getGoods_id()+""))
								.request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HaowuFragment.this) {
									@Override
									public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
										if (result.isSuccess()) {
											ToastUtils.show(result.getMsg());
											if(result.getMsg().contains("取消")){
												list.get(position).setIs_collect("1");
											}else {
												list.get(position).setIs_collect("2");
											}
											recyclerAdapter.notifyDataSetChanged();
										} else {
											ToastUtils.show(result.getMsg());
										}
									}
								});
					}
				});
			}
		};
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		mRecycler.setLayoutManager(staggeredGridLayoutManager);
		mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// On each scroll state change, the staggered manager recomputes span assignments, so
			// items can move between the two columns to close gaps left by different heights.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
			}

		});
		mRecycler.setAdapter(recyclerAdapter);
	}

	/**
	 * A resid of 0 clears all four compound drawables. Otherwise the drawable's bounds are first
	 * set to its minimum size, because setCompoundDrawables draws with the bounds exactly as
	 * given.
	 */
	public void setDrawableTop(TextView view, int resid) {
		if (0 == resid) {
			view.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = getResources().getDrawable(resid);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			view.setCompoundDrawables(null, drawable, null, null);
		}
	}
	/**
	 * Works the same way as setDrawableTop but places the icon on the left. It is used for the
	 * collect icon on each goods card.
	 */
	public void setDrawableLeft(TextView view, int resid) {
		if (0 == resid) {
			view.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = getResources().getDrawable(resid);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			view.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * Removes every element from index start to the end, walking backwards so the remaining
	 * indices stay valid. For example, size 12 with start 10 removes indices 11 and 10, leaving
	 * 10. A null list, a negative start or a start past the size is ignored, and a start equal to
	 * the size removes nothing.
	 */
	public static <T> void subList(List<T> list, int start) {
		if (list == null ||  start < 0 || start > list.size()) return;
		for (int i=list.size()-1;i>=start;i--) {
			list.remove(i);
		}
	}
	/**
	 * Builds the category adapter over list1 in a five-column vertical grid, with 8dp spacing
	 * between cells.
	 */
	private void setRecycle1() {
		recyclerAdapter1 = new CommonRecyclerAdapter<haowuyifenlei.Bean>(getActivity(), list1, R.layout.item_fenlei) {
			private RadiuImageView mPic;
			private TextView mTitle;
			private LinearLayout mBack;

			@Override
			public void convert(ViewHolder holder, haowuyifenlei.Bean bean, int position) {
				mBack = holder.getView(R.id.mBack);
				mPic = holder.getView(R.id.mPic);
				mTitle = holder.getView(R.id.mTitle);
				// The synthetic "全部分类" entry (id "-100", empty image) gets the local quanbu1 icon.
				// Every other entry loads its image URL.
				if (list1.get(position).getName().equals("全部分类") &&
						list1.get(position).getCategory_one_id().equals("-100") && list1.get(position).getImage().isEmpty()) {
					mPic.setImageResource(R.mipmap.quanbu1);
				}else {
					ImageUtil.setIMG(getActivity(), list1.get(position).getImage(), mPic);
				}
				mTitle.setText("" + list1.get(position).getName());
				mBack.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Any entry named "全部分类", whether synthetic or from the server, opens
						// AllFenleiActivity. Other entries open ErjiActivity with their id, their
						// name and an empty third argument.
						if(list1.get(position).getName().equals("全部分类")){
							AllFenleiActivity.open();
						}else {
						ErjiActivity.open("" + list1.get(position).getCategory_one_id(), "" + list1.get(position).getName(), "");
						}
					}
				});
			}
		};
		int spanCount = 5; // 列数
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
		mRecycler1.setLayoutManager(staggeredGridLayoutManager);
		int spacing = ViewUtil.dip2px(8); // 8dp 转 px
		mRecycler1.addItemDecoration(new SpaceItemDecoration(spacing));
		mRecycler1.setAdapter(recyclerAdapter1);
	}

	/**
	 * Fires the banner, category and feed requests together, and they may complete in any order.
	 * Every call, including one from load-more, reloads the banner and the categories as well as
	 * the feed page.
	 */
	private void getData() {
		EasyHttp.post(this)
				.api(new haowuguanggao())
				.request(new HttpCallback<HttpData<List<haowuguanggao.Bean>>>(this) {
					@Override
					public void onSucceed(HttpData<List<haowuguanggao.Bean>> result) {
						if (result.isSuccess()) {
							if(result.getResult()!=null&&result.getResult().size()>0){
								listlunbo.clear();
								for (int i=0;i<result.getResult().size();i++){
									// Each banner entry pairs the image URL built by
									// ImageUtil.setImgUrls with the entry's link URL.
									String img= ImageUtil.setImgUrls(result.getResult().get(i).getImages());
									String url=result.getResult().get(i).getLink_url();
									listlunbo.add(new DataBean(img,url,1));
								}
								if(listlunbo.size()==0){
									listlunbo.add(new DataBean("","",1));
								}
								banner.setDatas(listlunbo);
							}else {
								// A missing or empty result, like a failed request, leaves one
								// empty entry so the banner still has a page.
								listlunbo.clear();
								listlunbo.add(new DataBean("","",1));
								banner.setDatas(listlunbo);
							}
						} else {
							listlunbo.clear();
							for (int i=0;i<1;i++){
								listlunbo.add(new DataBean("","",1));
							}
							banner.setDatas(listlunbo);
							ToastUtils.show(result.getMsg());
						}
					}
				});
		EasyHttp.post(this)
				.api(new haowuyifenlei())
				.request(new HttpCallback<HttpData<List<haowuyifenlei.Bean>>>(this) {
					@Override
					public void onSucceed(HttpData<List<haowuyifenlei.Bean>> result) {
						if (result.isSuccess()) {
							// A non-empty reply replaces the categories and keeps the first ten.
							// An empty reply keeps the previous list.
							if (result.getData() != null && result.getData().size() > 0) {
								list1.clear();
								list1.addAll(result.getData());
								subList(list1,10);
							}
							boolean has = false;
							for (int i = 0 ; i<list1.size();i++){
								if(list1.get(i).getName().equals("全部分类")){
									has =true;
									break;
								}
							}
							// If no entry is named "全部分类", the list is cut to nine and a synthetic
							// entry is appended last. For example, 12 returned categories become
							// 10, then 9 plus the synthetic entry, filling two rows of five.
							if(!has){
								subList(list1,9);
								list1.add(new haowuyifenlei.Bean("", "" + "-100", "全部分类"));
							}
							recyclerAdapter1.notifyDataSetChanged();
						} else {
							ToastUtils.show(result.getMsg());
						}
					}
				});
		EasyHttp.post(this)
				.api(new haowujingxuan(page + ""))
				.request(new HttpCallback<HttpData<List<haowujingxuan.Bean>>>(this) {
					@Override
					public void onSucceed(HttpData<List<haowujingxuan.Bean>> result) {
						if (result.isSuccess()) {
							// Page 1 replaces the feed and later pages append. An empty page
							// changes nothing, while page keeps rising on further pull-ups.
							if (result.getData() != null && result.getData().size() > 0) {
								if(page==1){
									list.clear();
								}
								list.addAll(result.getData());
								recyclerAdapter.notifyDataSetChanged();
							}
						} else {
							ToastUtils.show(result.getMsg());
						}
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
			public void onRefresh(RefreshLayout refreshLayout) {
				// The header closes after 1000 ms, whenever the requests happen to finish.
				mRefresh.finishRefresh(1000);
				// Resetting page before getData makes the feed callback clear list instead of
				// appending to it.
				page = 1;
				getData();
			}
		});
		mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mRefresh.finishLoadMore(1000);
				// page is raised before getData so the feed request asks for the next page.
				page++;
				getData();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Any exception thrown while unregistering is caught and ignored.
			EventBus.getDefault().unregister(this);
		}catch (Exception e){}
	}

	/**
	 * Measures the view with unspecified specs so it takes its natural size, lays it out at that
	 * size from 0,0, builds its drawing cache and returns that cached bitmap.
	 */
	public static Bitmap convertViewToBitmap(View view) {

		// 以不受限的测量规格测量 view

		int bitmapWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		int bitmapHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		view.measure(bitmapWidth, bitmapHeight);

		// 通过 view 的宽高设置要显示的图片区域

		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		view.buildDrawingCache();

		Bitmap resMap = view.getDrawingCache();

		return resMap;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			visible=true;
		}else {
			visible=false;
		}
	}


}
