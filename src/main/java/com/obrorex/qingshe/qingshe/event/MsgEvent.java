package com.obrorex.qingshe.qingshe.event;

/**
 * The number of unread messages, posted by the messages tab.
 */
public class MsgEvent {

    private final int count;

    public MsgEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
