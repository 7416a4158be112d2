/*
 * A WebActivity screen with no behavior of its own beyond the parent's. It is the last screen in
 * the Group chain and is opened by GroupThreeActivity. It does not override startActivity, so it
 * opens no further screen.
 */
package com.bridelin.parent.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridelin.parent.activity.web.JSONHelper;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebActivity;

public class GroupFourActivity extends WebActivity {

    private Bundle bundle;
    private Intent intent;
    private JsonToMapList jt;
    private JSONHelper jh;
    private Context mContext;

    public GroupFourActivity() {
        jt = new JsonToMapList();
        jh = new JSONHelper();
        // Holds the activity itself as the context; nothing in this class reads it.
        mContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
