package com.obrorex.qingshe.hao.utils;

/**
 * The current download speed.
 */
public class WangsuEvent {

    private final String speed;

    public WangsuEvent(String speed) {
        this.speed = speed;
    }
}
