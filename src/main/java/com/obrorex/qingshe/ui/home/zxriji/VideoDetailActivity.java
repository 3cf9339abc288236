/*
 * Shows one post, identified by the "id" intent extra. It plays the first entry of the post's
 * video list, fills in author, title, text and the collect and like counters, and offers related
 * shop items in a popup. getData sends two independent requests: one loads related items into list
 * and the item count, the other loads the detail. The collect and like buttons post toggles and
 * adjust the shown counts from the reply text. Lifecycle callbacks forward pause, resume and
 * destroy to GSYVideoManager, and the back key first leaves window fullscreen.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.DataBean;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.rijidetail;
import com.obrorex.qingshe.hao.http.api.shouye.rijiguanlianshop;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.Bean.ShopResult;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.hao.view.Dlg.ShopDlg;
import com.obrorex.qingshe.hao.view.FoldTextView;
import com.obrorex.qingshe.hao.view.StrokeTextView;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class VideoDetailActivity extends BaseActivity {
  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.mShop)
  TextView mShop;

  @BindView(R.id.mTouxiang)
  CircleImageView mTouxiang;

  @BindView(R.id.mName)
  TextView mName;

  @BindView(R.id.mImage)
  CircleImageView mImage;
  @BindView(R.id.mText)
  StrokeTextView mText;

  @BindView(R.id.mText1)
  FoldTextView mText1;

  @BindView(R.id.mShoucang)
  TextView mShoucang;

  @BindView(R.id.mZan)
  TextView mZan;

  @BindView(R.id.mAll)
  RelativeLayout mAll;

  @BindView(R.id.player)
  StandardGSYVideoPlayer player;

  @BindView(R.id.mRefresh)
  SmartRefreshLayout mRefresh;

  List<String> shoplist = new ArrayList<>();
  List<DataBean> piclist = new ArrayList<>();
  /**
   * Related shop items from the last successful item request, shared by getData, the mShop handler
   * and the popup callbacks; popup positions index straight into it, so its order must match the
   * dialog rows.
   */
  List<rijiguanlianshop.Bean> list = new ArrayList<>();
  /**
   * Read once in onCreate from the "zj" extra; INVISIBLE hides both counters but keeps their
   * layout space.
   */
  boolean hideActions = false;//是否隐藏收藏，点赞

  /**
   * Starts the screen with only an id, so "zj" is absent and the collect and like counters stay
   * visible.
   */
  public static void open(String id) {
    Bundle bundle = new Bundle();
    bundle.putString("id", id);
    ActivityUtils.startActivity(bundle, VideoDetailActivity.class);
  }

  /**
   * Passing true for zj hides the collect and like counters for this screen.
   */
  public static void open(String id, boolean zj) {
    Bundle bundle = new Bundle();
    bundle.putString("id", id);
    bundle.putBoolean("zj", zj);
    ActivityUtils.startActivity(bundle, VideoDetailActivity.class);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_rijivideo;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    no();
    // The counters are hidden before any request runs, so later text and icon updates change only
    // the hidden views.
    hideActions = getIntent().getBooleanExtra("zj", false);
    if (hideActions) {
      mShoucang.setVisibility(View.INVISIBLE);
      mZan.setVisibility(View.INVISIBLE);
    }
    // Refresh setup happens before getData so the layout is configured before either reply
    // arrives.
    setRefresh();
    getData();
    player.getTitleTextView().setVisibility(View.GONE);
    player.getBackButton().setVisibility(View.GONE);
    player.getBackButton().setVisibility(View.GONE);
    player.getFullscreenButton().setVisibility(View.GONE);

    // Entering fullscreen goes through GSYVideoManager's window mode, which onKeyDown leaves again
    // through backFromWindowFull.
    player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        player.startWindowFullscreen(VideoDetailActivity.this, false, true);

      }
    });

    player.setAutoFullWithSize(false);
    //音频焦点冲突时是否释放
    player.setReleaseWhenLossAudio(true);
    //全屏动画
    player.setShowFullAnimation(true);
    //小屏时不触摸滑动
    player.setIsTouchWiget(false);
    // The app logo, center-cropped, serves as the player's cover image until a video is set up and
    // playing.
    ImageView coverView = new ImageView(this);
    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    coverView.setImageResource(R.mipmap.ic_logo);
    player.setThumbImageView(coverView);


    mShop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty list means the items are not loaded yet or none exist, so they are requested
        // again; a reply with no items clears list and shows no popup.
        if (list.size() < 1) {
          EasyHttp.post(VideoDetailActivity.this)
            .api(new rijiguanlianshop("" + getIntent().getExtras().getString("id")))
            .request(new HttpCallback<HttpData<List<rijiguanlianshop.Bean>>>(VideoDetailActivity.this) {
              @Override
              public void onSucceed(HttpData<List<rijiguanlianshop.Bean>> result) {
                if (result.isSuccess()) {
                  list.clear();
                  if (result.getResult() != null && result.getResult().size() > 0) {
                    list.addAll(result.getResult());
                    List<ShopResult> shops = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                      // Each id, title and price is turned into text by concatenation, so a null
                      // value becomes the string "null" instead of throwing.
                      shops.add(new ShopResult("" + list.get(j).getId(),
                        "" + list.get(j).getTitle(),
                        "" + list.get(j).getPrice(), list.get(j).getImg(), null));
                    }
                    ShopDlg shareDlg = new ShopDlg(VideoDetailActivity.this, shops);
                    shareDlg.setOnCommit(new ShopDlg.OnCommit() {
                      @Override
                      public void onCommit(int position) {
                        // The position maps into list because the dialog rows were built from list
                        // in the same order.
                        ShopDetailActivity.open("" + list.get(position).getId());
                      }
                    });
                    // autoDismiss(false) leaves closing the popup to the dialog itself.
                    new XPopup.Builder(VideoDetailActivity.this)
                      .isCenterHorizontal(true) //是否与中心对齐
                      .autoDismiss(false)
                      .asCustom(shareDlg)
                      .show();
                  }

                } else {
                  ToastUtils.show(result.getMsg());

                }
              }
            });
          return;
        }
        // When list is already filled, the same rows are built from it without a new request.
        List<ShopResult> result = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
          result.add(new ShopResult("" + list.get(j).getId(),
            "" + list.get(j).getTitle(),
            "" + list.get(j).getPrice(), list.get(j).getImg(), null));
        }
        ShopDlg shareDlg = new ShopDlg(VideoDetailActivity.this, result);
        shareDlg.setOnCommit(new ShopDlg.OnCommit() {
          @Override
          public void onCommit(int position) {
            ShopDetailActivity.open("" + list.get(position).getId());
          }
        });
        new XPopup.Builder(VideoDetailActivity.this)
          .isCenterHorizontal(true) //是否与中心对齐
          .autoDismiss(false)
          .asCustom(shareDlg)
          .show();

      }
    });
    mShoucang.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EasyHttp.post(VideoDetailActivity.this)
          .api(new shoucang("1", "" + getIntent().getExtras().getString("id")))
          .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(VideoDetailActivity.this) {
            @Override
            public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
              // The reply carries no new state, so the message text decides the direction: a
              // message containing "取消" means the collect was undone. For example, a shown count
              // of 12 becomes 11 with the shoucang icon, otherwise 13 with shoucang1.
              if (result.isSuccess()) {
                ToastUtils.show(result.getMsg());
                if (result.getMsg().contains("取消")) {
                  try {
                    // An empty counter reads as 0; non-numeric text throws, the exception is
                    // swallowed, and the count stays as it was while the icon still changes.
                    int a = Integer.parseInt(!mShoucang.getText().toString().isEmpty() ? mShoucang.getText().toString() : "0");
                    mShoucang.setText("" + (a - 1));
                  } catch (Exception e) {

                  }
                  setDrawableLeft(mShoucang, R.mipmap.shoucang);
                } else {
                  try {
                    int a = Integer.parseInt(!mShoucang.getText().toString().isEmpty() ? mShoucang.getText().toString() : "0");
                    mShoucang.setText("" + (a + 1));
                  } catch (Exception e) {

                  }
                  setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                }
              } else {
                ToastUtils.show(result.getMsg());

              }


            }
          });
      }
    });
    mZan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Works like the collect toggle, with the zan request and the dianzan and dianzan1 icons.
        EasyHttp.post(VideoDetailActivity.this)
          .api(new zan("1", "" + getIntent().getExtras().getString("id")))
          .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(VideoDetailActivity.this) {
            @Override
            public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
              if (result.isSuccess()) {
                ToastUtils.show(result.getMsg());
                if (result.getMsg().contains("取消")) {
                  try {
                    int a = Integer.parseInt(!mZan.getText().toString().isEmpty() ? mZan.getText().toString() : "0");
                    mZan.setText("" + (a - 1));
                  } catch (Exception e) {

                  }
                  setDrawableLeft(mZan, R.mipmap.dianzan);
                } else {
                  try {
                    int a = Integer.parseInt(!mZan.getText().toString().isEmpty() ? mZan.getText().toString() : "0");
                    mZan.setText("" + (a + 1));
                  } catch (Exception e) {

                  }
                  setDrawableLeft(mZan, R.mipmap.dianzan1);
                }
              } else {
                ToastUtils.show(result.getMsg());
              }


            }
          });
      }
    });

  }

  /**
   * Downloads and decodes an image on the calling thread, posts it to title as the left drawable,
   * and returns it, or null after an IOException; Android forbids this network read on the main
   * thread.
   */
  private Drawable loadImageFromNetwork(String imageUrl) {
    Drawable drawable = null;
    final Drawable finalDrawable;
    try {
      drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "image.jpg");
      finalDrawable = drawable;
      title.post(new Runnable() {// 用title的post方法回到主线程更新UI
        @Override
        public void run() {
          setDrawableLeft(title, finalDrawable);
        }
      });
    } catch (IOException e) {
      Log.d("test", e.getMessage());
    }
    if (drawable == null) {
      Log.d("test", "null drawable");
    } else {
      Log.d("test", "not null drawable");
    }
    return drawable;
  }

  /**
   * The two requests are independent, so their replies can arrive in either order; each updates
   * only its own views.
   */
  private void getData() {
    EasyHttp.post(this)
      .api(new rijiguanlianshop("" + getIntent().getExtras().getString("id")))
      .request(new HttpCallback<HttpData<List<rijiguanlianshop.Bean>>>(this) {
        @Override
        public void onSucceed(HttpData<List<rijiguanlianshop.Bean>> result) {
          if (result.isSuccess()) {
            list.clear();
            if (result.getResult() != null && result.getResult().size() > 0) {
              list.addAll(result.getResult());
            }
            // The count is shown even when no items came back, for example "商品(0)".
            mShop.setText("商品(" + list.size() + ")");

          } else {
            ToastUtils.show(result.getMsg());

          }
        }
      });
    EasyHttp.post(this)
      .api(new rijidetail("" + getIntent().getExtras().getString("id")))
      .request(new HttpCallback<HttpData<rijidetail.Bean>>(this) {
        @Override
        public void onSucceed(HttpData<rijidetail.Bean> result) {
          if (result.isSuccess()) {
            // Only the first element of the video list is used, converted through
            // ImageUtil.setImgUrls before being handed to the player.
            if (result.getResult() != null && result.getResult().getImg_video() != null && result.getResult().getImg_video().size() > 0) {
              String url = (String) result.getResult().getImg_video().get(0);
              if (!TextUtils.isEmpty(url)) {
                String urls = ImageUtil.setImgUrls(url);
                player.setUp(urls, true, null);
              }
            }
            // A null result stops here, after the video check and before autoplay and any view
            // updates.
            if (result.getResult() == null) {
              return;
            }
            // Simulates a tap on the start button to begin playback; this also runs when no URL
            // was set above.
            player.getStartButton().callOnClick();
            ImageUtil.setIMG(VideoDetailActivity.this, result.getResult().getAvatarUrl(), mTouxiang);
            mTouxiang.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                // Tapping the avatar opens the user's own profile when the author's uid equals the
                // cached uid; otherwise it opens the author's profile, passing the uid as text.
                if (UserCache.getInstance().getUid() == result.getResult().getUid()) {
                  MyDetailActivity.open();

                } else {
                  OtherDetailActivity.open("" + result.getResult().getUid());

                }
              }
            });
            mName.setText("" + result.getResult().getNickName());
            mImage.setVisibility(View.GONE);
            title.setText("" + result.getResult().getTitle());
            mText.setText("" + result.getResult().getContent());
            // A null or empty follow value shows 0; otherwise the server's text is shown
            // unchanged.
            if (TextUtils.isEmpty(result.getResult().getFollow())) {
              mShoucang.setText("" + "0");

            } else {
              mShoucang.setText("" + (result.getResult().getFollow().isEmpty() ? "0" : result.getResult().getFollow()));
            }
            // A missing or "0" is_collect shows the shoucang icon, and any other value shows
            // shoucang1; the like icon below follows the same rule with is_zan.
            if (TextUtils.isEmpty(result.getResult().getIs_collect())) {
              setDrawableLeft(mShoucang, R.mipmap.shoucang);
            } else {
              if (result.getResult().getIs_collect().equals("0")) {
                setDrawableLeft(mShoucang, R.mipmap.shoucang);
              } else {
                setDrawableLeft(mShoucang, R.mipmap.shoucang1);
              }
            }
            if (TextUtils.isEmpty(result.getResult().getZan())) {
              mZan.setText("" + "0");

            } else {
              mZan.setText("" + (result.getResult().getZan().isEmpty() ? "0" : result.getResult().getZan()));
            }
            if (TextUtils.isEmpty(result.getResult().getIs_zan())) {
              setDrawableLeft(mZan, R.mipmap.dianzan);
            } else {
              if (result.getResult().getIs_zan().equals("0")) {
                setDrawableLeft(mZan, R.mipmap.dianzan);
              } else {
                setDrawableLeft(mZan, R.mipmap.dianzan1);

              }
            }

          } else {
            ToastUtils.show(result.getMsg());

          }
        }
      });
  }

  /**
   * Pull-to-refresh and load-more are both turned off; if either is ever triggered, the listeners
   * only close the indicator after 1000 ms without loading anything.
   */
  private void setRefresh() {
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

  @Override
  protected void onResume() {
    super.onResume();
    StatusBarUtil.setLightMode(VideoDetailActivity.this);
    // Resumes the player that onPause paused, so playback continues when the screen returns.
    GSYVideoManager.onResume();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 全屏播放时返回键先退出全屏
      if (GSYVideoManager.backFromWindowFull(this))
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses shared playback whenever the screen leaves the foreground.
    GSYVideoManager.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases every player held by GSYVideoManager, not only this screen's.
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on each start, setting the share icon on the right of the title bar and both title-bar
    // click handlers again.
    setRight("");
    setRightImage(R.mipmap.fenxianglv);
    setLeftImageClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Offers two share targets. Choosing the item named "微信" shares to a friend, and the other
        // shares to moments; both send the same fixed text and Config.SHARE_URL, with nothing from
        // this post.
        List<ShareResult> result = new ArrayList<>();
        result.add(new ShareResult("1", "微信", "微信", null));
        result.add(new ShareResult("2", "朋友圈", "朋友圈", null));
        ShareDlg shareDlg = new ShareDlg(VideoDetailActivity.this, result);
        shareDlg.setOnCommit(new ShareDlg.OnCommit() {
          @Override
          public void onCommit(int position) {
            if (result.get(position).getName().equals("微信")) {
              MyShare.getInstance().shareFriend(VideoDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
            } else {
              MyShare.getInstance().sharePengyq(VideoDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
            }
          }
        });
        new XPopup.Builder(VideoDetailActivity.this)
          .isCenterHorizontal(true) //是否与中心对齐
          .autoDismiss(false)
          .asCustom(shareDlg)
          .show();

      }
    });

  }

}
