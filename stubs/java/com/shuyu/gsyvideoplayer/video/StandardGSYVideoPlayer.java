/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves; a video player is a renderer, so this is a plain one: a FrameLayout around the platform's VideoView. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The video, the cover until it plays, a top bar (back, title) and a bottom bar (start, full screen),
 * with words for buttons. It has no gestures, audio-focus handling or animations, so the setters of
 * those change nothing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumb;
    private final TextView backButton;
    private final TextView titleTextView;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private Activity fullActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumb = new FrameLayout(context);
        addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backButton = button(context, "返回");
        titleTextView = button(context, "");
        startButton = button(context, "播放");
        fullscreenButton = button(context, "全屏");
        LinearLayout top = new LinearLayout(context);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        bottom.addView(startButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        startButton.setOnClickListener(v -> {
            if (isPlaying()) pause();
            else play();
        });
        backButton.setOnClickListener(v -> exitWindowFullscreen());
        videoView.setOnCompletionListener(mp -> startButton.setText("播放"));
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** Plays from the URL (streamed: cacheWithPlay changes nothing) under the title. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        titleTextView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Moves the player over the activity's whole content; statusBar: hide the status bar too. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar argument is ignored here, so any action bar stays visible;
        // GSYVideoPlayer's own startWindowFullscreen hides the support action bar when actionBar
        // is true.
        if (normalParent != null) return;
        fullActivity = (Activity) context;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = fullActivity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) fullActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYVideoManager.setCurrent(this);
    }

    /** Puts the player back where it was: true when it was full screen. */
    public boolean exitWindowFullscreen() {
        if (normalParent == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        fullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return true;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void play() {
        thumb.setVisibility(GONE);
        videoView.start();
        startButton.setText("暂停");
        GSYVideoManager.setCurrent(this);
    }

    public void pause() {
        videoView.pause();
        startButton.setText("播放");
    }

    public void release() {
        videoView.stopPlayback();
        startButton.setText("播放");
    }
}
