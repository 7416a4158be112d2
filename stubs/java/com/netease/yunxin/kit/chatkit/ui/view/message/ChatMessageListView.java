// Stand-in for chatkit-ui's ChatMessageListView (no registry serves the kit): the chat page's
// message list. Each row shows the sender's avatar, the replied-to text, and the message: text in the
// kit's text holder (normal_chat_message_text_view_holder), or the picture of an image or video;
// a failed message shows a warning icon. The account's own messages sit on the right.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageFileAttachment;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.chatkit.model.CustomAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageListView extends RecyclerView {
    /** Taps on a row's parts, with the row's position. */
    public interface ItemListener {
        void onAvatarClick(View view, int position, ChatMessageBean bean);

        void onSendFailClick(View view, int position, ChatMessageBean bean);

        void onMessageLongClick(View view, int position, ChatMessageBean bean);
    }

    private final List<ChatMessageBean> messages = new ArrayList<>();
    private final Map<String, V2NIMUser> users = new HashMap<>();
    private ItemListener itemListener;

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    /** The profiles that name the senders. */
    public void setUsers(List<V2NIMUser> list) {
        for (V2NIMUser user : list) {
            users.put(user.getAccountId(), user);
        }
        getAdapter().notifyDataSetChanged();
    }

    public List<ChatMessageBean> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public void setMessages(List<ChatMessageBean> list) {
        messages.clear();
        addMessages(list);
    }

    /** Adds messages at the end; one already listed is replaced. */
    public void addMessages(List<ChatMessageBean> list) {
        for (ChatMessageBean bean : list) {
            int index = indexOf(bean.getMessageClientId());
            if (index >= 0) {
                messages.set(index, bean);
            } else {
                messages.add(bean);
            }
        }
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void updateMessage(ChatMessageBean bean) {
        int index = indexOf(bean.getMessageClientId());
        if (index >= 0) {
            messages.set(index, bean);
            getAdapter().notifyItemChanged(index);
        }
    }

    public void removeMessages(List<? extends V2NIMMessageRefer> removed) {
        for (V2NIMMessageRefer message : removed) {
            int index = indexOf(message.getMessageClientId());
            if (index >= 0) {
                messages.remove(index);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private int indexOf(String clientId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageClientId().equals(clientId)) {
                return i;
            }
        }
        return -1;
    }

    /** What a row shows for a message: its text, or a word for what it holds. */
    static String describe(V2NIMMessage message) {
        if (message.getAttachment() instanceof CustomAttachment) {
            return ((CustomAttachment) message.getAttachment()).getContent();
        }
        if (message.getMessageType() == V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE) {
            return "[图片]";
        }
        return message.getMessageType() == V2NIMMessageType.V2NIM_MESSAGE_TYPE_VIDEO ? "[视频]" : message.getText();
    }

    private static final class Holder extends ViewHolder {
        final LinearLayout row;
        final ContactAvatarView avatar;
        final LinearLayout bubble;
        final TextView quote;
        final NormalChatMessageTextViewHolderBinding text;
        final ImageView image;
        final ImageView failed;

        Holder(LinearLayout row, ContactAvatarView avatar, LinearLayout bubble, TextView quote,
                NormalChatMessageTextViewHolderBinding text, ImageView image, ImageView failed) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.bubble = bubble;
            this.quote = quote;
            this.text = text;
            this.image = image;
            this.failed = failed;
        }
    }

    private final class MessageAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int dp = (int) context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
            ContactAvatarView avatar = new ContactAvatarView(context, null);
            row.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            LinearLayout bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(8 * dp, 0, 8 * dp, 0);
            row.addView(bubble, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            TextView quote = new TextView(context);
            quote.setTextColor(Color.GRAY);
            bubble.addView(quote);
            NormalChatMessageTextViewHolderBinding text =
                    NormalChatMessageTextViewHolderBinding.inflate(LayoutInflater.from(context), bubble, true);
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(160 * dp);
            image.setMaxHeight(160 * dp);
            bubble.addView(image);
            ImageView failed = new ImageView(context);
            failed.setImageResource(android.R.drawable.ic_dialog_alert);
            row.addView(failed, new LinearLayout.LayoutParams(24 * dp, 24 * dp));
            return new Holder(row, avatar, bubble, quote, text, image, failed);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChatMessageBean bean = messages.get(position);
            V2NIMMessage message = bean.getMessageData().getMessage();
            // own rows: failure icon, message and avatar from the right, the message's parts aligned right
            boolean self = message.isSelf();
            View[] parts = {holder.avatar, holder.bubble, holder.failed};
            holder.row.removeAllViews();
            for (int i = 0; i < parts.length; i++) {
                holder.row.addView(parts[self ? parts.length - 1 - i : i]);
            }
            holder.bubble.setGravity(self ? Gravity.END : Gravity.START);
            V2NIMUser sender = users.get(message.getSenderId());
            holder.avatar.setData(sender == null ? null : sender.getAvatar(),
                    sender == null ? message.getSenderId() : sender.getName());
            V2NIMMessageRefer reply = message.getThreadReply();
            int replyIndex = reply == null ? -1 : indexOf(reply.getMessageClientId());
            holder.quote.setVisibility(replyIndex >= 0 ? VISIBLE : GONE);
            if (replyIndex >= 0) {
                holder.quote.setText("「" + describe(messages.get(replyIndex).getMessageData().getMessage()) + "」");
            }
            boolean media = message.getAttachment() instanceof V2NIMMessageFileAttachment;
            holder.text.getRoot().setVisibility(media ? GONE : VISIBLE);
            holder.image.setVisibility(media ? VISIBLE : GONE);
            if (media) {
                holder.image.setImageURI(Uri.fromFile(new File(((V2NIMMessageFileAttachment) message.getAttachment()).getPath())));
            } else {
                holder.text.messageText.setText(describe(message));
            }
            holder.failed.setVisibility(message.getSendingState()
                    == V2NIMMessageSendingState.V2NIM_MESSAGE_SENDING_STATE_FAILED ? VISIBLE : GONE);
            if (itemListener != null) {
                holder.avatar.setOnClickListener(v -> itemListener.onAvatarClick(v, holder.getBindingAdapterPosition(), bean));
                holder.failed.setOnClickListener(v -> itemListener.onSendFailClick(v, holder.getBindingAdapterPosition(), bean));
                holder.bubble.setOnLongClickListener(v -> {
                    itemListener.onMessageLongClick(v, holder.getBindingAdapterPosition(), bean);
                    return true;
                });
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
