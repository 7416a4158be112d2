/*
 * Notified after a computed diff has been dispatched to an adapter.
 */
package com.bridelin.parent.view.ReclyclerView;

public interface OnUpdateViewFinishedCallBack {
    //通知adapter更新完成
    void onUpdateViewFinished();
}
