/*
 * Serializable holder pairing a response code string with a NewVersionMode payload; both fields
 * start non-null (an empty string and a fresh object) until a setter replaces them.
 */
package com.bridelin.parent.mode.appMode;

import java.io.Serializable;

public class ResultVersionMode implements Serializable{
    String code = "";
    NewVersionMode data = new NewVersionMode();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public NewVersionMode getData() {
        return data;
    }

    public void setData(NewVersionMode data) {
        this.data = data;
    }
}
