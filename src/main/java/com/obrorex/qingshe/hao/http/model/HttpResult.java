/*
 * Response envelope with code, msg and a payload under the result key, exposed through getData;
 * isSuccess holds only for code 200.
 */
package com.obrorex.qingshe.hao.http.model;

/**
 *    desc   : 基类
 */
public class HttpResult<T> {


    private int code;

    private String msg = "";

    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return result;
    }

    public Boolean isSuccess(){
        if(code== 200){
            return true;
        }
        return false;
    }
}
