// Stand-in for chatkit-ui's ChatBaseViewModel (no registry serves the kit): the chat page's model of
// one conversation: its history, what is sent (text, images, videos, with the push config that
// IMKitCustomFactory holds at the time), what arrives, and what is deleted or recalled, each posted
// to the page as a FetchResult.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMAIUser;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallMessage;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.yunxin.kit.chatkit.IMKitCustomFactory;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatBaseViewModel extends ViewModel {
    private static final String TAG = "ChatBaseViewModel";
    protected String accountId;
    protected String conversationId;
    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> queryMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<ChatMessageBean>> sendMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> receiveMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<V2NIMMessageRefer>>> deleteMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<V2NIMMessageRefer>>> revokeMessageLiveData = new MutableLiveData<>();

    private final V2NIMMessageListener messageListener = new V2NIMMessageListener() {
        @Override
        public void onReceiveMessages(List<V2NIMMessage> messages) {
            List<ChatMessageBean> beans = new ArrayList<>();
            for (V2NIMMessage message : messages) {
                if (message.getConversationId().equals(conversationId)) {
                    beans.add(new ChatMessageBean(new IMMessageInfo(message)));
                }
            }
            if (!beans.isEmpty()) {
                receiveMessageLiveData.setValue(result(beans, FetchResult.FetchType.Add));
            }
        }

        @Override
        public void onMessageRevokeNotifications(List<V2NIMMessageRefer> messages) {
            List<V2NIMMessageRefer> revoked = new ArrayList<>();
            for (V2NIMMessageRefer message : messages) {
                if (message.getConversationId().equals(conversationId)) {
                    revoked.add(message);
                }
            }
            if (!revoked.isEmpty()) {
                revokeMessageLiveData.setValue(result(revoked, FetchResult.FetchType.Remove));
            }
        }
    };

    private static <T> FetchResult<T> result(T data, FetchResult.FetchType type) {
        FetchResult<T> result = new FetchResult<>(LoadStatus.Success, data);
        result.setType(type);
        return result;
    }

    /** Opens the P2P conversation with accountId for the logged-in account. */
    public void init(String accountId, V2NIMConversationType conversationType) {
        // conversationType is ignored here, so a P2P conversation id is built from accountId for
        // any type, while the kit's own model can also open a team conversation when given a team
        // type.
        this.accountId = accountId;
        this.conversationId = V2NIMConversationIdUtil.p2pConversationId(accountId);
        ChatRepo.addMessageListener(messageListener);
    }

    public String getConversationId() {
        return conversationId;
    }

    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getQueryMessageLiveData() {
        return queryMessageLiveData;
    }

    public MutableLiveData<FetchResult<ChatMessageBean>> getSendMessageLiveData() {
        return sendMessageLiveData;
    }

    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getReceiveMessageLiveData() {
        return receiveMessageLiveData;
    }

    public MutableLiveData<FetchResult<List<V2NIMMessageRefer>>> getDeleteMessageLiveData() {
        return deleteMessageLiveData;
    }

    public MutableLiveData<FetchResult<List<V2NIMMessageRefer>>> getRevokeMessageLiveData() {
        return revokeMessageLiveData;
    }

    public void getMessageList() {
        ChatRepo.getMessageList(conversationId, new FetchCallback<List<V2NIMMessage>>() {
            @Override
            public void onSuccess(List<V2NIMMessage> data) {
                List<ChatMessageBean> beans = new ArrayList<>();
                for (V2NIMMessage message : data) {
                    beans.add(new ChatMessageBean(new IMMessageInfo(message)));
                }
                queryMessageLiveData.setValue(result(beans, FetchResult.FetchType.Init));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e(TAG, "getMessageList: " + errorCode + " " + errorMsg);
            }
        });
    }

    /** Sends text, as a reply to replyTo when that is given. */
    public void sendTextMessage(String text, V2NIMMessage replyTo) {
        V2NIMMessage message = V2NIMMessageCreator.createTextMessage(text);
        message.setThreadReply(replyTo);
        sendMessageStrExtension(message, conversationId, null, null, null, null);
    }

    /** Copies the picked file into the app's cache and sends it as an image, or a video by its type. */
    public void sendImageOrVideoMessage(Uri uri, Context context) {
        String type = context.getContentResolver().getType(uri);
        File dir = new File(context.getCacheDir(), "nim");
        File file = new File(dir, UUID.randomUUID().toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "sendImageOrVideoMessage: can't read " + uri, e);
            return;
        }
        V2NIMMessage message = type != null && type.startsWith("video/")
                ? V2NIMMessageCreator.createVideoMessage(file.getPath())
                : V2NIMMessageCreator.createImageMessage(file.getPath());
        sendMessageStrExtension(message, conversationId, null, null, null, null);
    }

    /**
     * Sends message with the push config IMKitCustomFactory holds now and remoteExtension as its
     * server extension. pushList, aiAgent and aiMessage are for team mentions and AI agents, which
     * the stand-in has not. The page hears of the message when it is added and again once sent.
     */
    public void sendMessageStrExtension(V2NIMMessage message, String conversationId, List<String> pushList,
            String remoteExtension, V2NIMAIUser aiAgent, List<V2NIMAIModelCallMessage> aiMessage) {
        if (message == null) {
            return;
        }
        message.setPushConfig(IMKitCustomFactory.getPushConfig());
        if (remoteExtension != null) {
            message.setServerExtension(remoteExtension);
        }
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(message));
        sendMessageLiveData.setValue(result(bean, FetchResult.FetchType.Add));
        send(bean, conversationId);
    }

    public void resendMessage(ChatMessageBean bean) {
        send(bean, conversationId);
    }

    private void send(ChatMessageBean bean, String conversationId) {
        ChatRepo.sendMessage(bean.getMessageData().getMessage(), conversationId, new FetchCallback<V2NIMMessage>() {
            @Override
            public void onSuccess(V2NIMMessage data) {
                sendMessageLiveData.setValue(result(bean, FetchResult.FetchType.Update));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e(TAG, "send: " + errorCode + " " + errorMsg);
                sendMessageLiveData.setValue(result(bean, FetchResult.FetchType.Update));
            }
        });
    }

    /** Deletes the messages for this account. */
    public void deleteMessage(List<ChatMessageBean> messageList) {
        List<V2NIMMessage> messages = new ArrayList<>();
        for (ChatMessageBean bean : messageList) {
            messages.add(bean.getMessageData().getMessage());
        }
        ChatRepo.deleteMessages(messages, null, false, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                deleteMessageLiveData.setValue(result(new ArrayList<>(messages), FetchResult.FetchType.Remove));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e(TAG, "deleteMessage: " + errorCode + " " + errorMsg);
            }
        });
    }

    public void recallMessage(ChatMessageBean bean) {
        V2NIMMessage message = bean.getMessageData().getMessage();
        ChatRepo.recallMessage(message, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                List<V2NIMMessageRefer> recalled = new ArrayList<>();
                recalled.add(message);
                revokeMessageLiveData.setValue(result(recalled, FetchResult.FetchType.Remove));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e(TAG, "recallMessage: " + errorCode + " " + errorMsg);
            }
        });
    }

    @Override
    protected void onCleared() {
        ChatRepo.removeMessageListener(messageListener);
    }
}
