// Stand-in for common-ui's LoadStatus (no registry serves it).
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus {
    Success, Error
}
