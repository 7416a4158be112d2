// Stand-in for common-ui's FetchResult (no registry serves it): what a view model posts to its page: status, data, what changed, and an error.
package com.netease.yunxin.kit.common.ui.viewmodel;

public class FetchResult<T> {
    public enum FetchType {
        Init, Add, Update, Remove
    }

    private final LoadStatus loadStatus;
    private T data;
    private FetchType type = FetchType.Init;
    private int typeIndex = -1;
    private int errorCode;
    private int errorMsgRes;

    public FetchResult(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public FetchResult(LoadStatus loadStatus, T data) {
        this.loadStatus = loadStatus;
        this.data = data;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public FetchType getType() {
        return type;
    }

    public void setType(FetchType type) {
        this.type = type;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /** msgRes is the string resource the page shows. */
    public void setError(int code, int msgRes) {
        this.errorCode = code;
        this.errorMsgRes = msgRes;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorMsgRes() {
        return errorMsgRes;
    }
}
