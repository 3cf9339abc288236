/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves; a video player is a renderer, so this is a plain one: a FrameLayout around the platform's VideoView. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Follows the player that last played or went full screen. */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;
    private static boolean pausedWhilePlaying;

    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public static void onPause() {
        pausedWhilePlaying = current != null && current.isPlaying();
        if (pausedWhilePlaying) current.pause();
    }

    public static void onResume() {
        if (current != null && pausedWhilePlaying) current.play();
        pausedWhilePlaying = false;
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
        pausedWhilePlaying = false;
    }

    /** Leaves full screen if the player is in it: true when it was. */
    public static boolean backFromWindowFull(Context context) {
        return current != null && current.exitWindowFullscreen();
    }
}
