package com.obrorex.qingshe.hao.utils;

import java.util.Timer;

/**
 * Measures the download speed on a timer.
 */
public class NetSpeedTimer {

    private final Timer timer = new Timer();

    public void stopSpeedTimer() {
        timer.cancel();
    }
}
