/*
 * Plain holder pairing an integer status with a km string, both public and mutable.
 */
package com.obrorex.qingshe.qingshe.event;

public class FenceStatus {
    public int status;
    public String km;

    public FenceStatus(int status, String km) {
        this.status = status;
        this.km = km;
    }
}
