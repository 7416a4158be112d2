// Stand-in for the chat kit's EmojiPickerView (no registry serves the kit): the emoji panel, which the stand-in chat page does not offer: an empty frame.
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EmojiPickerView extends FrameLayout {
    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
