/*
 * Mutable holder for one audio clip: local file path, uploaded address and length in seconds;
 * strUrl stays null until it is set.
 */
package com.bridelin.parent.mode.publish;

/**
 * 一段录音：本地路径、上传后的地址与时长（秒）。
 */
public class RecordMode {
    private String strPath;
    private String strUrl;
    private int count;

    public String getStrPath() {
        return strPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
