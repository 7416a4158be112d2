package com.bridelin.parent.view.ReclyclerView;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil callback over two arrays of items that identify themselves by getCompareId.
 */
public class ArrayDataDiffCallBack<T extends DiffBeanContentInterface> extends DiffUtil.Callback {

    private T[] mOldDatas;
    private T[] mNewDatas;

    public ArrayDataDiffCallBack(T[] mOldDatas, T[] mNewDatas) {
        this.mOldDatas = mOldDatas;
        this.mNewDatas = mNewDatas;
    }

    @Override
    public int getOldListSize() {
        // A null array counts as empty, so DiffUtil never indexes it.
        return mOldDatas != null ? mOldDatas.length : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.length : 0;
    }

    /**
     * 判断两个对象是否是相同的Item，这里比较两者的getCompareId()。
     *
     * @param oldItemPosition The position of the item in the old list 位置
     * @param newItemPosition The position of the item in the new list 新数据中的位置
     * @return True if the two items represent the same object or false if they are different.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getCompareId on old items must not be null. Equal ids mean the same row, even if its
        // content changed.
        return (mOldDatas[oldItemPosition].getCompareId().equals(mNewDatas[newItemPosition].getCompareId()));
    }

    /**
     * 当areItemsTheSame(int, int)返回为true的时候，
     * DiffUtil会调用这个方法去检查两个Item是否有不同的数据。
     *
     * @param oldItemPosition The position of the item in the old list   位置
     * @param newItemPosition The position of the item in the new list   新数据中的位置
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for rows whose ids matched. Returning false makes it send a
        // change notification for that row.
        T beanOld = mOldDatas[oldItemPosition];
        T beanNew = mNewDatas[newItemPosition];
        return beanOld.contentEquals(beanNew);
    }
}
