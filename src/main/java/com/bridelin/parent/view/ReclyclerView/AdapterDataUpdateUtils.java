/*
 * Computes RecyclerView updates off the calling thread: each updateRecycleView call starts a new
 * thread that runs DiffUtil with move detection over the old and new data, then posts the result
 * to BaseCompactActivity.mHandler, where it is dispatched to the adapter and the optional callback
 * is told. The array and List overloads differ only in the DiffUtil callback they build. The
 * adapter should still report the old data until dispatch, since dispatchUpdatesTo issues notify
 * calls measured against the old positions.
 */
package com.bridelin.parent.view.ReclyclerView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;

import java.util.List;

public class AdapterDataUpdateUtils<T extends DiffBeanContentInterface> {
    private T [] oldArrayData;
    private T [] newArrayData;
    private List<T> oldListData;
    private List<T> newListData;

    public void updateRecycleView(final T[] oldData, final T[] newData, final RecyclerView.Adapter adapter, final OnUpdateViewFinishedCallBack onUpdateViewFinishedCallBack){
        // The worker diffs the arrays passed to this call; these fields only keep the arrays
        // stored last.
        oldArrayData = oldData;
        newArrayData = newData;
        // Each call gets its own thread; the old and new arrays are read there by reference
        // through ArrayDataDiffCallBack, so they should stay unchanged until dispatch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ArrayDataDiffCallBack<T>(oldData,newData),true);
                BaseCompactActivity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        diffResult.dispatchUpdatesTo(adapter);
                        if (onUpdateViewFinishedCallBack != null){
                            onUpdateViewFinishedCallBack.onUpdateViewFinished();
                        }
                    }
                });
            }
        }).start();
    }

    public void updateRecycleView(final List<T> oldData, final List<T> newData, final RecyclerView.Adapter adapter, final OnUpdateViewFinishedCallBack onUpdateViewFinishedCallBack){
        oldListData = oldData;
        newListData = newData;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDataDiffCallBack<T>(oldData,newData),true);
                BaseCompactActivity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        diffResult.dispatchUpdatesTo(adapter);
                        if (onUpdateViewFinishedCallBack != null){
                            onUpdateViewFinishedCallBack.onUpdateViewFinished();
                        }
                    }
                });
            }
        }).start();
    }
}
