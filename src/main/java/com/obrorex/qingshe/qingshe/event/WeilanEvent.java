/*
 * Plain holder carrying one public integer status given at construction.
 */
package com.obrorex.qingshe.qingshe.event;

public class WeilanEvent {
    public int status;

    public WeilanEvent(int status) {
        this.status = status;
    }
}
