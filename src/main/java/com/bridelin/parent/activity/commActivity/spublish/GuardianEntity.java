/*
 * Holds one guardian for the indexed list: a pinyin key, display name, id and the click listener
 * the adapter attaches to its row. getName returns name, while setName leaves the field as it is.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.view.View;

import com.bridelin.parent.index_listview.IndexEntity;

public class GuardianEntity extends IndexEntity {
    public String child_py;
    public String name;
    public String id;
    public View.OnClickListener mOnClickListener;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {

    }

    public GuardianEntity(String py, String n, String i, View.OnClickListener onClickListener) {
        child_py = py;
        name = n;
        id = i;
        mOnClickListener = onClickListener;
    }

}
