/*
 * Gson target for a response whose data field holds a list of Guardian entries; getData returns
 * null when the field is absent from the JSON.
 */
package com.bridelin.parent.gson;

import com.bridelin.parent.mode.login.Guardian;

import java.util.List;

/**
 * auth/get_childs 的返回：data 为可选的孩子列表。
 */
public class ChildsJson {
    private List<Guardian> data;

    public List<Guardian> getData() {
        return data;
    }
}
