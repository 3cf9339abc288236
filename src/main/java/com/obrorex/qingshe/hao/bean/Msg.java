/*
 * Read-only chat message holding an avatar value, its text and its direction, where type is
 * TYPE_RECEIVE (0) or TYPE_SEND (1) as the caller passes it.
 */
package com.obrorex.qingshe.hao.bean;

public class Msg {
    public static final int TYPE_RECEIVE = 0;
    public static final int TYPE_SEND = 1;
    private String touxiang;
    private String content;
    private int type;

    public Msg(String touxiang,String content, int type) {
        this.touxiang = touxiang;
        this.content = content;
        this.type = type;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
