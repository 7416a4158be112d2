/*
 * Maps each empty-state constant to a drawable id, filled once in the static block and read
 * through getSource by RecAdapter.
 */
package com.bridelin.parent.adapter;

import com.bridelin.parent.R;

import java.util.HashMap;

public class RecNoData {
    public static final int PINGGU = 1;
    public static final int COMMENTS = 2;
    public static final int TASKS = 3;
    public static final int FINISH_TAK =4;
    public static final int NOTICE= 5;
    public static final int ACITVITY = 6;
    public static final int TEACHER = 7;
    public static final int NORMAL = 8;
    public static final int UNFINISH_TASK = 9;
    public static final int NORMAL_SHORT = 10;


    public static HashMap<Integer, Integer> data;

    static {
        data = new HashMap<>();
        data.put(PINGGU, R.drawable.icon_empty_pingu);
        data.put(COMMENTS, R.drawable.icon_empty_comments);
        data.put(TASKS, R.drawable.icon_empty_tasks);
        data.put(FINISH_TAK, R.drawable.icon_empty_finishtasks);
        data.put(NOTICE, R.drawable.icon_empty_notice);
        data.put(ACITVITY, R.drawable.icon_empty_activitys);
        // TEACHER reuses the tasks picture.
        data.put(TEACHER, R.drawable.icon_empty_tasks);
        data.put(NORMAL, R.drawable.icon_empty_normal);
        data.put(UNFINISH_TASK, R.drawable.icon_empty_unfinsh_tasks);
        data.put(NORMAL_SHORT, R.drawable.icon_empty_noraml_short);

    }


    public static int getSource(int type){
        // A type with no entry returns null, and unboxing it throws a NullPointerException.
        return data.get(type);
    }
}
