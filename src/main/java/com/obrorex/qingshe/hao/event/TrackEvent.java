/*
 * Event object carrying one integer type that is supplied at construction.
 */
package com.obrorex.qingshe.hao.event;

public class TrackEvent {

    public int type = -1;

    public TrackEvent(int type) {
        this.type = type;
    }
}
