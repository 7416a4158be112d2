// Stand-in for the Meiqia customer-service SDK's chat screen. The customer-service chat can't be
// reached from here, so the screen says so and closes.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "客服暂不可用", Toast.LENGTH_SHORT).show();
        finish();
    }
}
