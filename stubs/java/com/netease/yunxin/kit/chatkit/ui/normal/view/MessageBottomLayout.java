// Stand-in for chatkit-ui's normal-skin MessageBottomLayout (no registry serves the kit): the chat
// page's input bar over the tree's NormalChatMessageBottomViewBinding: the reply being written, the
// text input (the keyboard's send key sends), the bar of actions and, under its "more" action, the
// panel of further actions. The emoji, voice and AI panels are not offered and stay hidden.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.yunxin.kit.chatkit.ui.ActionConstants;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageBottomViewBinding;
import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.ArrayList;
import java.util.List;

public class MessageBottomLayout extends FrameLayout {
    /** What the user does in the input bar. */
    public interface Callback {
        void onSend(String text);

        void onAction(View view, String action);
    }

    private final NormalChatMessageBottomViewBinding binding;
    private final List<ActionItem> barActions = new ArrayList<>();
    private final List<ActionItem> moreActions = new ArrayList<>();
    private Callback callback;
    private V2NIMMessage replyMessage;

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NormalChatMessageBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivReplyClose.setOnClickListener(v -> clearReply());

        EditText input = binding.chatMessageInputEt;
        input.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND
                    && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return false;
            }
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && callback != null) {
                callback.onSend(text);
                input.setText("");
            }
            return true;
        });

        binding.chatMessageActionContainer.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.chatMessageActionContainer.setAdapter(new ActionAdapter(barActions));
        binding.chatMessageActionsPanel.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView page = new RecyclerView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                page.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                page.setAdapter(new ActionAdapter(moreActions));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RecyclerView) holder.itemView).getAdapter().notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActions(List<ActionItem> bar, List<ActionItem> more) {
        barActions.clear();
        barActions.addAll(bar);
        moreActions.clear();
        moreActions.addAll(more);
        binding.chatMessageActionContainer.getAdapter().notifyDataSetChanged();
        binding.chatMessageActionsPanel.getAdapter().notifyDataSetChanged();
    }

    public EditText getInputView() {
        return binding.chatMessageInputEt;
    }

    /** Shows the message being replied to; the next text sent replies to it. */
    public void setReply(V2NIMMessage message, String content) {
        replyMessage = message;
        binding.tvReplyContent.setText(content);
        binding.llyReply.setVisibility(VISIBLE);
    }

    public V2NIMMessage getReply() {
        return replyMessage;
    }

    public void clearReply() {
        replyMessage = null;
        binding.llyReply.setVisibility(GONE);
    }

    public void setMute(boolean mute) {
        binding.chatMessageInputEt.setEnabled(!mute);
        binding.chatMessageInputEt.setHint(mute ? "禁言中" : null);
        binding.chatMessageActionContainer.setVisibility(mute ? GONE : VISIBLE);
        if (mute) {
            hideCurrentInput();
        }
    }

    public void hideCurrentInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.chatMessageInputEt.getWindowToken(), 0);
        binding.chatMessageActionsPanel.setVisibility(GONE);
    }

    private void onActionClick(View view, String action) {
        if (ActionConstants.ACTION_TYPE_MORE.equals(action)) {
            View panel = binding.chatMessageActionsPanel;
            panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (callback != null) {
            callback.onAction(view, action);
        }
    }

    private final class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ActionItem> actions;

        ActionAdapter(List<ActionItem> actions) {
            this.actions = actions;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Buttons show only the icon, even in the more panel, where the kit also shows each
            // action's title under its icon.
            int size = (int) (44 * parent.getResources().getDisplayMetrics().density);
            ImageView button = new ImageView(parent.getContext());
            button.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            button.setScaleType(ImageView.ScaleType.CENTER);
            return new RecyclerView.ViewHolder(button) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ActionItem item = actions.get(position);
            ImageView button = (ImageView) holder.itemView;
            button.setImageResource(item.getIconResId());
            button.setContentDescription(item.getAction());
            button.setOnClickListener(v -> onActionClick(v, item.getAction()));
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }
}
