// Stand-in for the Meiqia customer-service SDK's chat screen. The customer-service chat can't be
// reached from here, so the screen, titled 在线客服, shows the client info and customized id that
// MQIntentBuilder handed it, one a line, and stays until back.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public class MQConversationActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        page.addView(title);
        StringBuilder lines = new StringBuilder();
        Map<String, String> clientInfo = (Map<String, String>) getIntent().getSerializableExtra("clientInfo");
        if (clientInfo != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(clientInfo).entrySet()) {
                lines.append(entry.getKey()).append("：").append(entry.getValue()).append('\n');
            }
        }
        lines.append("customizedId：").append(getIntent().getStringExtra("customizedId"));
        TextView info = new TextView(this);
        info.setText(lines);
        info.setPadding(0, 16 * dp, 0, 0);
        page.addView(info);
        setContentView(page);
    }
}
