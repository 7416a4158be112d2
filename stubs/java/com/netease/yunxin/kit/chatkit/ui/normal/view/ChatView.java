// Stand-in for chatkit-ui's normal-skin ChatView (no registry serves the kit): the chat page's view
// over the tree's NormalChatViewBinding (the title bar on top, the message list in the middle and
// the input bar at the bottom; the kit's other panels are not offered and stay hidden).
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public class ChatView extends LinearLayout implements IChatView {
    private final NormalChatViewBinding binding;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NormalChatViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public BackTitleBar getTitleBar() {
        return binding.chatViewTitle;
    }

    @Override
    public ChatMessageListView getMessageListView() {
        return binding.messageView;
    }

    public MessageBottomLayout getBottomInputLayout() {
        return binding.chatBottomInputLayout;
    }

    @Override
    public void hideCurrentInput() {
        binding.chatBottomInputLayout.hideCurrentInput();
    }

    @Override
    public void setInputMute(boolean mute) {
        binding.chatBottomInputLayout.setMute(mute);
    }
}
