/*
 * Generic envelope for JSON responses: a status code, a message read from msg or mes, and a
 * payload under data or result. Code 200 alone means success.
 */
package com.obrorex.qingshe.hao.http.model;

import android.text.TextUtils;

/**
 *    desc   : 基类
 */
public class HttpData<T> {

    /** 返回码 */
    private int code;

    /** 返回信息 */
    private String msg = "";
    private String mes = "";

    public Boolean isSuccess(){
        if(code== 200){
            return true;
        }
        return false;
    }

    /** 数据内容 */
    private T data;

    /** 数据内容 */
    private T result;


    public int getCode() {
        return code;
    }


    public String getMsg() {
        // Falls back to mes only when msg is empty or null.
        if(TextUtils.isEmpty(msg)){
            return mes;
        }
        return msg;
    }

    public T getData() {
        return data;
    }
    public T getResult() { return result;  }
}
