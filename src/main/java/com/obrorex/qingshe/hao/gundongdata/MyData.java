/*
 * Plain mutable holder pairing an integer id with a text value.
 */
package com.obrorex.qingshe.hao.gundongdata;

public class MyData {
    public int id;
    public String text;
}
