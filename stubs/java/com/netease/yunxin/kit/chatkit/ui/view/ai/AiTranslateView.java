// Stand-in for the chat kit's AiTranslateView (no registry serves the kit): the AI translation bar, which the stand-in chat page does not offer: an empty frame.
package com.netease.yunxin.kit.chatkit.ui.view.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AiTranslateView extends FrameLayout {
    public AiTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
