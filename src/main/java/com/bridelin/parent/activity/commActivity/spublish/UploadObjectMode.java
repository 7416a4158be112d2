/*
 * Wraps a list of upload tasks so it can be passed as a Serializable.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交给上传服务的任务列表（每项为一条待上传的图片或录音）。
 */
public class UploadObjectMode implements Serializable {

    private final ArrayList<Map<String, Object>> tasks;

    public UploadObjectMode(List<Map<String, Object>> tasks) {
        // The list is copied, so later changes to the caller's list are not seen. Each map value
        // must also be serializable for serialization to succeed.
        this.tasks = new ArrayList<>(tasks);
    }
}
