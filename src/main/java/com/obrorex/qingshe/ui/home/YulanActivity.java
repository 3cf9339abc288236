/*
 * Full-screen preview that either plays one video or shows a swipeable image pager, chosen by the
 * "type" extra that open packs. Type 2 plays the path extra in a looping VideoView. Any other type
 * shows the serialized list starting at the "curr" index and keeps currentPosition in step with
 * the pager. The save button, shown only when "save" is "yes", needs storage permission. It first
 * loads the chosen file with Glide and, once that succeeds, downloads it into the public Movies or
 * Pictures folder while the progress bar tracks the download.
 */
package com.obrorex.qingshe.ui.home;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.MyImageAdapter;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.NBPermission;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.PhotoViewPager;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class YulanActivity extends BaseActivity {
	public static final String TAG = "YulanActivity";
	@BindView(R.id.videoView)
	VideoView videoView;
	@BindView(R.id.mPic)
	LinearLayout mPic;
	@BindView(R.id.vp)
	PhotoViewPager vp;
	@BindView(R.id.mSave)
	TextView mSave;
	@BindView(R.id.mRefresh)
	SmartRefreshLayout mRefresh;

	/**
	 * Replaced by the list from the intent in image mode. Both the pager adapter and the save
	 * action read from it.
	 */
	List<PicVidBean> list = new ArrayList<>();

	/**
	 * Index of the image currently shown. Save uses it to pick which item's path to download.
	 */
	private int currentPosition = 0;
	private MyImageAdapter adapter;
	@Override protected int getContentViewId() {
		return R.layout.activity_yulan;
	}

	private ProgressBar mProgressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		no();
		// Not bound by annotation; it is looked up by id here. The download listener shows it and
		// updates it.
		mProgressBar = findViewById(R.id.pb_main_progress);

		setRefresh();
		// Extras must contain a non-null "save" string, because equals is called on it directly.
		// open always puts one, from its save argument.
		if(getIntent().getExtras().getString("save").equals("yes")){
			mSave.setVisibility(View.VISIBLE);
		}else{
			mSave.setVisibility(View.GONE);
		}

		// Type 2 means video mode. The same test is repeated in the save handler to pick the URL,
		// the folder and the default extension.
		if(getIntent().getExtras().getInt("type") == 2){
			mPic.setVisibility(View.GONE);
			videoView.setVisibility(View.VISIBLE);
			String path= ImageUtil.setImgUrls(getIntent().getExtras().getString("path"));
			videoView.setVideoPath(path);
			MediaController controller= new MediaController(this); //控制器

			videoView.requestFocus();//使得 VideoView 获得焦点
			videoView.start();//开始播放视频
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Restarts playback when it finishes, so the video loops until the screen
					// closes.
					mp.start(); //重播
				}
			});
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// For these two codes the screen closes. Returning false leaves the error
					// unhandled, so VideoView's own error handling still runs.
					if (what == -38 || what == 1) {
						finish();
					}
					return false;
				}
			});

			// Any touch on the video closes the preview.
			videoView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					finish();
					return false;
				}
			});
		}else{
			mPic.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.GONE);
			// Unchecked cast: the "list" extra must be a List of PicVidBean, or reading from it
			// fails later.
			list = (List<PicVidBean>) getIntent().getExtras().getSerializable("list");

			currentPosition = getIntent().getExtras().getInt("curr");

			adapter = new MyImageAdapter(list, YulanActivity.this);
			vp.setAdapter(adapter);
			// false jumps straight to the start index without a scroll animation.
			vp.setCurrentItem(currentPosition,false);

			vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					super.onPageSelected(position);
					currentPosition = position;
				}
			});
		}


		mSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without permission the user is guided to grant it and the tap ends here. Saving
				// needs a second tap once permission is granted.
				if (!XXPermissions.isGranted(YulanActivity.this, permissionsLOCA)) {

					NBPermission.getPermission(YulanActivity.this, true, true, false, "开启权限引导", "被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？", "确定", "取消", permissionsLOCA);
					return;
				}
				// In video mode the intent path is saved. Otherwise the path of the image at
				// currentPosition is saved.
				String durl = getIntent().getExtras().getInt("type") == 2?
						getIntent().getExtras().getString("path")
						:
						list.get(currentPosition).getPath()
						;

				String pic=ImageUtil.setImgUrls(durl);
				// Glide fetches the file first. If that fails, a toast is shown and no download
				// starts. Only onResourceReady starts the download.
				Glide.with(YulanActivity.this)
						.load(pic)
						.into(new CustomTarget<Drawable>() {
							@Override
							public void onLoadFailed(Drawable errorDrawable) {
								ToastUtils.show("服务器文件不存在");
							}

							@Override
							public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
								//根据 MIME 类型取扩展名，取不到时按类型使用默认扩展名
								String originType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pic));
								// The extension comes from the URL's extension, mapped to a MIME
								// type, and then the part after "/". Example: ".../a.png" gives
								// "image/png" and then "png". With no known type, originType is
								// null, the split throws and is caught, and the extension stays
								// empty.
								String fileExtension = "";
								try{
									fileExtension = originType.split("/")[1];
								}catch (Exception e){

								}


								// Videos go to the public Movies folder and images to Pictures.
								File dirPath;
								if(getIntent().getExtras().getInt("type") == 2){
									dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
								}else{
									dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
								}

								// The name is the app name, then the current millisecond count,
								// then the extension. An empty extension becomes mp4 for video and
								// jpg for images.
								File fileFullPath = new File(dirPath, getResources().getString(R.string.app_name) + System.currentTimeMillis() + "." +
										(TextUtils.isEmpty(fileExtension) ? (getIntent().getExtras().getInt("type") == 2 ? "mp4" : "jpg") : fileExtension));

								//该类设置下载等操作
								EasyHttp.download(YulanActivity.this)
										.method(HttpMethod.GET)
										.file(fileFullPath)
										.url(pic)
										.listener(new OnDownloadListener() {

											@Override
											public void onStart(File file) {
												// Resets the bar before showing it so it does not
												// keep a previous download's progress.
												mProgressBar.setProgress(0);
												mProgressBar.setVisibility(View.VISIBLE);
											}

											@Override
											public void onProgress(File file, int progress) {
												mProgressBar.setProgress(progress);
											}

											@Override
											public void onComplete(File file) {
												ToastUtils.show("保存成功：" + file.getPath());
												//此处就是下载完成了，可以取出该文件拿去使用了
											}

											@Override
											public void onError(File file, Exception e) {
												ToastUtils.show("保存失败：" + e.getMessage());
												//当下载出错的时候回调该方法
											}

											@Override
											public void onEnd(File file) {
												// Runs after success or failure, so the bar is
												// hidden in both cases.
												mProgressBar.setVisibility(View.GONE);
											}
										}).start();
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {

							}
						});






			}
		});
	}
	/**
	 * 相册权限
	 */
	public static String[] permissionsLOCA = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};
	private void setRefresh(){
		// Both pull gestures are turned off, so the listeners below are registered but not
		// triggered by the user.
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

	/**
	 * Packs every argument into extras. type selects video or images. curr indexes into li. path
	 * is used in video mode, and save must be "yes" for the save button to appear.
	 */
	public static void open(int type, int curr, String path, Serializable li,String save) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("curr", curr);
		bundle.putString("path", path);
		bundle.putString("save", save);
		bundle.putSerializable("list", li);
		ActivityUtils.startActivity(bundle,YulanActivity.class);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatusBarUtil.setDarkMode(this);//黑色图标
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Clears the base title bar's title and right text on every start and makes the left image
		// close the preview.
		setTitle("");
		setRight("");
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
