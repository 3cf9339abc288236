/*
 * Shows one item's detail page. onCreate turns off the refresh gestures, sets up the WebView, then
 * posts a zuopindetail request with the "id" extra that open() puts in the launching Bundle. On
 * success the callback fills the image, avatar, name, title, HTML body, both counters and the
 * mRenzheng badge, and wires the mZixun and image clicks to data from that same response. Tapping
 * mShoucang or mZan posts a toggle request with type "2" and the same id, then moves the shown
 * count by one and swaps the icon according to the reply message. After every page load the
 * WebView client runs a script that fits images to the page width.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zan;
import com.obrorex.qingshe.hao.http.api.shouye.zuopindetail;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ZuopinDetailActivity extends BaseActivity {

	@BindView(R.id.mImage)ImageView mImage;
	@BindView(R.id.mTouxiang)CircleImageView mTouxiang;
	@BindView(R.id.mName)TextView mName;
	@BindView(R.id.mRenzheng)ImageView mRenzheng;
	@BindView(R.id.mTitle)TextView mTitle;
	@BindView(R.id.mShoucang)TextView mShoucang;
	@BindView(R.id.mZan)TextView mZan;
	@BindView(R.id.mZixun)TextView mZixun;
	@BindView(R.id.mAll)RelativeLayout mAll;
	@BindView(R.id.tvContent)WebView tvContent;
	@BindView(R.id.mRefresh)SmartRefreshLayout mRefresh;

	@Override
	protected int getContentViewId() {
		// The layout must contain every id bound in ZuopinDetailActivity_ViewBinding, because each
		// lookup there is required and fails on a missing view.
		return R.layout.activity_zuopindetail;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The title bar texts are cleared each time the activity becomes visible; the left image
		// closes the page and the right click does nothing.
		setTitle("");
		setRight("");
		setLeft("");
		setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setRightClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatusBarUtil.setDarkMode(ZuopinDetailActivity.this);
	}

	/**
	 * Every request in this activity reads getIntent().getExtras().getString("id"), so the
	 * activity expects to be started through this method or with an equivalent "id" extra.
	 */
	public static void open(String id){
		Bundle bundle = new Bundle();
		bundle.putString("id",id);
		ActivityUtils.startActivity(bundle,ZuopinDetailActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		no();

		setRefresh();

		// The client is set before getData runs, so the onPageFinished hook is in place before any
		// HTML is loaded.
		tvContent.setWebViewClient(new MyWebViewClient());
		configureWebView();

		getData();

		// Both toggles only change the shown count and icon after a successful reply; a failed
		// reply shows its message and leaves the view as it was.
		mShoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EasyHttp.post(ZuopinDetailActivity.this)
						.api(new shoucang("2",""+getIntent().getExtras().getString("id")))
						.request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ZuopinDetailActivity.this){
							@Override
							public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
								if(data.isSuccess()){
									ToastUtils.show(data.getMsg());
									// The reply text decides the direction: a message containing
									// 取消 lowers the count by one and shows the shoucang icon, any
									// other success message raises it, e.g. "7" becomes "8". Empty
									// text counts as 0; non-numeric text makes parseInt throw, so
									// the text stays unchanged while the icon still switches.
									if(data.getMsg().contains("取消")){
										try{
											int zz = Integer.parseInt(mShoucang.getText().toString().isEmpty()?"0":mShoucang.getText().toString());
											mShoucang.setText(""+(zz-1));
										}catch (Exception e){}
										setDrawableLeft(mShoucang,R.mipmap.shoucang);
									}else{
										try{
											int zz = Integer.parseInt(mShoucang.getText().toString().isEmpty()?"0":mShoucang.getText().toString());
											mShoucang.setText(""+(zz+1));
										}catch (Exception e){}
										setDrawableLeft(mShoucang,R.mipmap.shoucang1);
									}
								}else{
									ToastUtils.show(data.getMsg());
								}
							}
						});
			}
		});

		mZan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EasyHttp.post(ZuopinDetailActivity.this)
						.api(new zan("2",""+getIntent().getExtras().getString("id")))
						.request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ZuopinDetailActivity.this){
							@Override
							public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
								if(data.isSuccess()){
									ToastUtils.show(data.getMsg());
									// Same rule as for mShoucang: a message containing 取消 lowers
									// the count and shows dianzan, any other success message
									// raises it and shows dianzan1.
									if(data.getMsg().contains("取消")){
										try{
											int zz = Integer.parseInt(mZan.getText().toString().isEmpty()?"0":mZan.getText().toString());
											mZan.setText(""+(zz-1));
										}catch (Exception e){}
										setDrawableLeft(mZan,R.mipmap.dianzan);
									}else{
										try{
											int zz = Integer.parseInt(mZan.getText().toString().isEmpty()?"0":mZan.getText().toString());
											mZan.setText(""+(zz+1));
										}catch (Exception e){}
										setDrawableLeft(mZan,R.mipmap.dianzan1);
									}
								}else{
									ToastUtils.show(data.getMsg());
								}
							}
						});
			}
		});
	}

	/**
	 * The whole page is filled from this single response; a null or unsuccessful result leaves
	 * every view in its layout state.
	 */
	private void getData(){
		EasyHttp.post(ZuopinDetailActivity.this)
				.api(new zuopindetail(""+getIntent().getExtras().getString("id")))
				.request(new HttpCallback<HttpData<zuopindetail.Bean>>(ZuopinDetailActivity.this){
					@Override
					public void onSucceed(HttpData<zuopindetail.Bean> result) {
						if(null != result && result.isSuccess()){
							// The mZixun listener is only attached after a successful load, so
							// until then this code gives it no click action.
							mZixun.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ZixunActivity.open(result.getResult().getUser().getNickName(),result.getResult().getUser().getAvatarUrl(),""+result.getResult().getUser().getId());
								}
							});

							ImageUtil.setIMGKT(ZuopinDetailActivity.this, result.getResult().getImg(), mImage);

							mImage.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// The preview gets a one-entry list holding the main image;
									// the Serializable cast holds because ArrayList implements
									// Serializable.
									List<PicVidBean> list = new ArrayList<>();
									list.add(new PicVidBean(result.getResult().getImg(),0));
									YulanActivity.open(1,0,"", (Serializable) list,"yes");
								}
							});

							ImageUtil.setIMG(ZuopinDetailActivity.this, result.getResult().getUser().getAvatarUrl(), mTouxiang);

							mName.setText(""+result.getResult().getUser().getNickName());

							mTitle.setText(""+result.getResult().getTitle());

							try{
								// The HTML is loaded with an empty base URL; if this call throws,
								// an empty page is loaded instead.
								tvContent.loadDataWithBaseURL("", result.getResult().getContent(),"text/html", "utf-8",null);
							}
							catch (Exception e){
								tvContent.loadDataWithBaseURL("", "","text/html", "utf-8",null);
							}

							// The count is shown as the returned string; null or empty shows "0".
							if(TextUtils.isEmpty(result.getResult().getCollect())){
								mShoucang.setText("0");
							}else{
								mShoucang.setText(result.getResult().getCollect().isEmpty()?"0":result.getResult().getCollect());
							}
							// A null, empty or "0" is_collect shows the shoucang icon; any other
							// value shows shoucang1.
							if(TextUtils.isEmpty(result.getResult().getIs_collect())){
								setDrawableLeft(mShoucang,R.mipmap.shoucang);
							}else{
								if(result.getResult().getIs_collect().equals("0")){
									setDrawableLeft(mShoucang,R.mipmap.shoucang);
								}else{
									setDrawableLeft(mShoucang,R.mipmap.shoucang1);
								}
							}

							if(TextUtils.isEmpty(result.getResult().getZan())){
								mZan.setText("0");
							}else{
								mZan.setText(result.getResult().getZan().isEmpty()?"0":result.getResult().getZan());
							}
							if(TextUtils.isEmpty(result.getResult().getIs_zan())){
								setDrawableLeft(mZan,R.mipmap.dianzan);
							}else{
								if(result.getResult().getIs_zan().equals("0")){
									setDrawableLeft(mZan,R.mipmap.dianzan);
								}else{
									setDrawableLeft(mZan,R.mipmap.dianzan1);
								}
							}

							// Shenfen "1", "2" and "3" each pick one badge image and show it;
							// null, empty or "0" hides the badge; any other value leaves the
							// badge's image and visibility as they were.
							if(TextUtils.isEmpty(result.getResult().getShenfen())){
								mRenzheng.setVisibility(View.GONE);
							}else{
								if(!result.getResult().getShenfen().equals("0")){
									if(result.getResult().getShenfen().equals("1")){
										mRenzheng.setImageResource(R.mipmap.shejishi);
										mRenzheng.setVisibility(View.VISIBLE);
									}else if(result.getResult().getShenfen().equals("2")){
										mRenzheng.setImageResource(R.mipmap.shigongfang);
										mRenzheng.setVisibility(View.VISIBLE);
									}else if(result.getResult().getShenfen().equals("3")){
										mRenzheng.setImageResource(R.mipmap.jianli);
										mRenzheng.setVisibility(View.VISIBLE);
									}
								}else{
									mRenzheng.setVisibility(View.GONE);
								}
							}
						}
					}
				});
	}


	/**
	 * 配置webView
	 */
	private void configureWebView() {
		// Fading edges and the horizontal scrollbar are turned off before the settings are
		// applied.
		tvContent.setHorizontalFadingEdgeEnabled(false);
		tvContent.setVerticalFadingEdgeEnabled(false);
		tvContent.setHorizontalScrollBarEnabled(false);

		WebSettings mWebSettings = tvContent.getSettings();
		// JavaScript must stay enabled, because imgReset relies on a javascript: URL to resize
		// images.
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDisplayZoomControls(false);//隐藏缩放按钮
		mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有缓存时从网络获取
		mWebSettings.setAllowFileAccess(true);//允许网页访问本地文件
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过 JS 打开新窗口
		mWebSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
		mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
	}

	/**
	 * shouldOverrideUrlLoading loads every clicked link in this same WebView and returns true, so
	 * links do not leave the page for another app.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The image sizing runs after every finished page, including pages opened from links.
			imgReset();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Injects a script that limits every img element to 100% of the page width with auto height,
	 * so wide images shrink while keeping their aspect ratio; any exception is ignored.
	 */
	private void imgReset() {
		try {
			tvContent.loadUrl(
					"javascript:(function(){"
							+ "var objs = document.getElementsByTagName('img'); "
							+ "for(var i=0;i<objs.length;i++)  " + "{"
							+ "var img = objs[i];       "
							+ "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
							+ "}" + "})()");
		} catch (Exception e) {

		}
	}


	/**
	 * Pull-to-refresh and load-more are both disabled, so these listeners only end a refresh or
	 * load-more after 1000 ms, without loading data.
	 */
	private void setRefresh(){
		mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
		mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
		mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移Content
		mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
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

}
