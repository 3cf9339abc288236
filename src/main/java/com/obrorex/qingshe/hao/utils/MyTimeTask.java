package com.obrorex.qingshe.hao.utils;

import java.util.Timer;

/**
 * A repeating task on its own timer.
 */
public class MyTimeTask {

    private final Timer timer = new Timer();

    public void stop() {
        timer.cancel();
    }
}
