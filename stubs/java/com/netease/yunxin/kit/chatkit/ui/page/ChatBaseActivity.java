// Stand-in for chatkit-ui's ChatBaseActivity (no registry serves the kit): the activity that hosts
// a chat page; it shows chat_activity_layout, and its subclass puts the page's fragment into
// R.id.container in initChat.
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.yunxin.kit.chatkit.ui.R;

public abstract class ChatBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_layout);
        initChat();
    }

    protected abstract void initChat();
}
