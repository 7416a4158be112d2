// Stand-in for the chat kit's FunChatView (no registry serves the kit): the chat view of the kit's "fun" skin, which the app does not use: an empty frame.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FunChatView extends FrameLayout {
    public FunChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
