package com.obrorex.qingshe.qingshe.event;

/**
 * A real-time order notice; the home pages subscribe to it.
 */
public class RealTimeOrderEvent {
}
