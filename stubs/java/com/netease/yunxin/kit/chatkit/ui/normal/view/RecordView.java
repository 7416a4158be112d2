// Stand-in for the chat kit's RecordView (no registry serves the kit): the voice record panel, which the stand-in chat page does not offer (the app hides voice input): an empty frame.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecordView extends FrameLayout {
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
