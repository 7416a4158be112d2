// Stand-in for the chat kit's MessageBottomLayout (no registry serves the kit): the input bar of the kit's "fun" skin, which the app does not use: an empty frame.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessageBottomLayout extends FrameLayout {
    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
