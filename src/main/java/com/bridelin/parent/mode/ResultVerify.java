/*
 * Common response envelope: callers check code and msg_code before using data, which stays an
 * untyped Object, so each caller converts it to its own type.
 */
package com.bridelin.parent.mode;

import java.io.Serializable;

/**
 * 接口的通用返回：code 为 "success" 或 "error"，msg 为提示，msg_code 为错误类型（如 invalid_token），data 为内容。
 */
public class ResultVerify implements Serializable {
    private String code;
    private String msg;
    private String msg_code;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public Object getData() {
        return data;
    }
}
