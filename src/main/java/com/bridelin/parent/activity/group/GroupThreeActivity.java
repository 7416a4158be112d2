/*
 * Third of the chained web screens. It sets its title from the "title" entry of the JSON in the
 * "d" extra. Each startActivity(html, hParam, kind) call is passed to WebActivity first and then
 * forwarded as extras to a new GroupFourActivity, the last screen in the chain. The three Group
 * screens share the same setup and forwarding code and differ only in the class they open next.
 */
package com.bridelin.parent.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridelin.parent.activity.web.JSONHelper;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebActivity;

import java.util.Map;

public class GroupThreeActivity extends WebActivity {
    private Bundle bundle;
    private Intent intent;
    private JsonToMapList jt;
    private JSONHelper jh;
    private Context mContext;

    public GroupThreeActivity() {
        jt = new JsonToMapList();
        jh = new JSONHelper();
        mContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        try {
            intent = new Intent();
            intent = getIntent();
            String dString = intent.getStringExtra("d");
            Map map = jt.getMap(dString);
            // With no "title" key the title becomes empty; any exception while reading or parsing
            // is printed, and the title stays unchanged.
            this.setTitle(map.containsKey("title") ? map.get("title").toString() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(String html, String hParam, int kind) {
        // The parent handles the navigation first; the extras names must match what the next
        // WebActivity reads.
        super.startActivity(html, hParam, kind);
        intent = new Intent(mContext, GroupFourActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("hParam", hParam);
        intent.putExtra("kind", kind);
        startActivity(intent);
    }
}
