/*
 * A WebSpecialActivity with no behavior of its own: the constructor creates a JsonToMapList and a
 * JSONHelper and keeps the activity as context, and onCreate only calls the parent. Unlike the
 * Group screens, it sets no title from extras and does not override startActivity.
 */
package com.bridelin.parent.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridelin.parent.activity.web.JSONHelper;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebSpecialActivity;

public class SpecialWebActivity extends WebSpecialActivity {

    private Bundle bundle;
    private Intent intent;
    private JsonToMapList jt;
    private JSONHelper jh;
    private Context mContext;

    public SpecialWebActivity() {
        jt = new JsonToMapList();
        jh = new JSONHelper();
        mContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
