/*
 * Carries a text, start and end strings and a flag s; the only constructor overwrites every
 * empty-string and false default.
 */
package com.obrorex.qingshe.qingshe.event;

public class YichangEvent {
    public String start = "", end = "";
    public String text = "";
    public boolean s = false;

    public YichangEvent(String text, String start, String end, boolean s) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.s = s;
    }
}
