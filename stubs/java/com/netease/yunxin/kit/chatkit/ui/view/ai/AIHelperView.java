// Stand-in for the chat kit's AIHelperView (no registry serves the kit): the AI helper panel, which the stand-in chat page does not offer: an empty frame.
package com.netease.yunxin.kit.chatkit.ui.view.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AIHelperView extends FrameLayout {
    public AIHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
