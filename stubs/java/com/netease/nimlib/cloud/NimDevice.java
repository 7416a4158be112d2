// Stand-in for one running instance of the NetEase IM SDK (no registry serves the SDK): it logs in
// to the in-memory NimCloud as one account, sends, recalls and deletes messages, reads history,
// conversations and unread counts, subscribes to users' online status, and hands what the cloud
// delivers to its listeners on the main thread. app() is this process's own SDK instance, the one
// the kit and the app use; a test or the start may create another one, e.g. to log in as the
// teacher and reply. Operations run at once and throw NimCloud.Refused when the cloud refuses.
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationOperationResult;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;
import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.enums.V2NIMUserStatusType;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMSubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.option.V2NIMUnsubscribeUserStatusOption;
import com.netease.nimlib.sdk.v2.subscription.params.V2NIMCustomUserStatusParams;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMUserStatusSubscribeResult;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.nimlib.thread.ThreadPool;
import com.netease.nimlib.v2.notification.SubscriptionNotificationCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimDevice {
    /** This process's SDK: status changes go through the SDK's subscription notification center. */
    private static final NimDevice APP = new NimDevice() {
        @Override
        void deliverUserStatus(List<V2NIMUserStatus> statuses) {
            SubscriptionNotificationCenter.notifyUserStatusChanged(statuses);
        }
    };

    private final NimCloud cloud = NimCloud.get();
    private String account;
    private String currentConversationId;
    private final Set<String> locallyDeleted = new HashSet<>();
    private final Map<String, V2NIMUser> userCache = new HashMap<>();
    private final List<V2NIMLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private final List<V2NIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<V2NIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<V2NIMSubscribeListener> subscribeListeners = new CopyOnWriteArrayList<>();

    public static NimDevice app() {
        return APP;
    }

    public String getAccount() {
        synchronized (cloud) {
            return account;
        }
    }

    public void login(String accid, String token) {
        synchronized (cloud) {
            NimCloud.Account target = cloud.accounts.get(accid);
            if (target == null || !target.token.equals(token)) {
                throw new NimCloud.Refused(NimCloud.CODE_BAD_LOGIN, "wrong account or token: " + accid);
            }
            if (accid.equals(account)) {
                return;
            }
            if (account != null) {
                throw new NimCloud.Refused(NimCloud.CODE_FORBIDDEN, "logged in as " + account);
            }
            account = accid;
            target.devices.add(this);
            cloud.publish(cloud.onlineStatus(target, V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGIN));
        }
        notifyLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
    }

    public void logout() {
        synchronized (cloud) {
            if (account == null) {
                return;
            }
            NimCloud.Account self = cloud.accounts.get(account);
            self.devices.remove(this);
            account = null;
            currentConversationId = null;
            cloud.publish(cloud.onlineStatus(self, V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGOUT));
        }
        notifyLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
    }

    /**
     * Sends message into conversationId ("self|1|peer"). The message itself becomes the sender's
     * copy (with its server id, time and state); the receiver gets a copy in "peer|1|self", which
     * counts as unread unless one of the receiver's devices has that conversation open.
     */
    public void send(V2NIMMessage message, String conversationId) {
        synchronized (cloud) {
            String peerId = V2NIMConversationIdUtil.conversationTargetId(conversationId);
            message.setRoute(account, peerId, conversationId, true);
            message.setSendingState(V2NIMMessageSendingState.V2NIM_MESSAGE_SENDING_STATE_FAILED);
            NimCloud.Account self = self();
            NimCloud.Account peer = cloud.account(peerId);
            String peerConversationId = V2NIMConversationIdUtil.conversationId(peerId, self.accid);
            message.setServerInfo(cloud.nextServerId(), System.currentTimeMillis());
            message.setSendingState(V2NIMMessageSendingState.V2NIM_MESSAGE_SENDING_STATE_SUCCEEDED);
            V2NIMMessage theirs = message.copy();
            theirs.setRoute(self.accid, peerId, peerConversationId, false);
            self.messages(conversationId).add(message);
            peer.messages(peerConversationId).add(theirs);
            boolean peerViewing = false;
            for (NimDevice device : peer.devices) {
                peerViewing |= peerConversationId.equals(device.currentConversationId);
            }
            updateConversation(self, conversationId, message, 0);
            updateConversation(peer, peerConversationId, theirs, peerViewing ? 0 : 1);
            for (NimDevice device : peer.devices) {
                device.post(device.messageListeners, l -> l.onReceiveMessages(Collections.singletonList(theirs)));
            }
        }
    }

    /** Takes a message the logged-in account sent back from both accounts. */
    public void recall(V2NIMMessageRefer message) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            if (!self.accid.equals(message.getSenderId())) {
                throw new NimCloud.Refused(NimCloud.CODE_FORBIDDEN, "only the sender can recall a message");
            }
            NimCloud.Account peer = cloud.account(message.getReceiverId());
            String peerConversationId = V2NIMConversationIdUtil.conversationId(peer.accid, self.accid);
            V2NIMMessage mine = remove(self, message.getConversationId(), message.getMessageClientId(), false);
            V2NIMMessage theirs = remove(peer, peerConversationId, message.getMessageClientId(), true);
            if (mine == null) {
                throw new NimCloud.Refused(NimCloud.CODE_NOT_FOUND, "message not found");
            }
            for (NimDevice device : self.devices) {
                if (device != this) {
                    device.post(device.messageListeners, l -> l.onMessageRevokeNotifications(Collections.singletonList(mine)));
                }
            }
            for (NimDevice device : peer.devices) {
                if (theirs != null) {
                    device.post(device.messageListeners, l -> l.onMessageRevokeNotifications(Collections.singletonList(theirs)));
                }
            }
        }
    }

    /** Deletes messages of the logged-in account: from this device only, or from the account. */
    public void delete(List<? extends V2NIMMessageRefer> messages, boolean onlyDeleteLocal) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            for (V2NIMMessageRefer message : messages) {
                locallyDeleted.add(message.getMessageClientId());
                if (!onlyDeleteLocal) {
                    remove(self, message.getConversationId(), message.getMessageClientId(), false);
                }
            }
        }
    }

    /** The conversation's messages, oldest first, without those deleted on this device. */
    public List<V2NIMMessage> getMessageList(String conversationId) {
        synchronized (cloud) {
            List<V2NIMMessage> list = new ArrayList<>();
            // Every stored message of the conversation comes back in one list, with no limit or
            // anchor. The SDK's getMessageList instead takes a list option that pages through
            // history.
            for (V2NIMMessage message : self().messages(conversationId)) {
                if (!locallyDeleted.contains(message.getMessageClientId())) {
                    list.add(message);
                }
            }
            return list;
        }
    }

    /** Conversations stuck on top first, then the most recent first. */
    public V2NIMConversationResult getConversationList(long offset, int limit) {
        synchronized (cloud) {
            List<V2NIMConversation> all = new ArrayList<>(self().conversations.values());
            Collections.sort(all, (a, b) -> a.isStickTop() != b.isStickTop() ? (a.isStickTop() ? -1 : 1)
                    : Long.compare(b.getUpdateTime(), a.getUpdateTime()));
            int from = (int) Math.min(offset, all.size());
            int to = Math.min(from + limit, all.size());
            return new V2NIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        }
    }

    public V2NIMConversation getConversation(String conversationId) {
        synchronized (cloud) {
            V2NIMConversation conversation = self().conversations.get(conversationId);
            if (conversation == null) {
                throw new NimCloud.Refused(NimCloud.CODE_NOT_FOUND, "conversation not found: " + conversationId);
            }
            return conversation;
        }
    }

    public List<V2NIMConversation> getConversationListByIds(List<String> conversationIds) {
        synchronized (cloud) {
            List<V2NIMConversation> list = new ArrayList<>();
            for (String id : conversationIds) {
                V2NIMConversation conversation = self().conversations.get(id);
                if (conversation != null) {
                    list.add(conversation);
                }
            }
            return list;
        }
    }

    public V2NIMConversation createConversation(String conversationId) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            cloud.account(V2NIMConversationIdUtil.conversationTargetId(conversationId));
            V2NIMConversation conversation = self.conversations.get(conversationId);
            return conversation != null ? conversation : updateConversation(self, conversationId, null, 0);
        }
    }

    public void deleteConversation(String conversationId, boolean clearMessage) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            if (self.conversations.remove(conversationId) == null) {
                throw new NimCloud.Refused(NimCloud.CODE_NOT_FOUND, "conversation not found: " + conversationId);
            }
            if (clearMessage) {
                self.messages.remove(conversationId);
            }
            int total = totalUnread(self);
            for (NimDevice device : self.devices) {
                device.post(device.conversationListeners, l -> l.onConversationDeleted(Collections.singletonList(conversationId)));
                device.post(device.conversationListeners, l -> l.onTotalUnreadCountChanged(total));
            }
        }
    }

    public void stickTopConversation(String conversationId, boolean stickTop) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            V2NIMConversation conversation = getConversation(conversationId);
            conversation.setStickTop(stickTop);
            changed(self, conversation, false);
        }
    }

    /** Sets the unread count of each conversation to 0; returns those not found. */
    public List<V2NIMConversationOperationResult> clearUnreadCountByIds(List<String> conversationIds) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            List<V2NIMConversationOperationResult> failed = new ArrayList<>();
            for (String id : conversationIds) {
                V2NIMConversation conversation = self.conversations.get(id);
                if (conversation == null) {
                    failed.add(new V2NIMConversationOperationResult(id,
                            new V2NIMError(NimCloud.CODE_NOT_FOUND, "conversation not found")));
                } else if (conversation.getUnreadCount() > 0) {
                    conversation.setUnreadCount(0);
                    changed(self, conversation, true);
                }
            }
            return failed;
        }
    }

    public void clearTotalUnreadCount() {
        synchronized (cloud) {
            clearUnreadCountByIds(new ArrayList<>(self().conversations.keySet()));
        }
    }

    public int getTotalUnreadCount() {
        synchronized (cloud) {
            return account == null ? 0 : totalUnread(self());
        }
    }

    public int getUnreadCountByFilter(V2NIMConversationFilter filter) {
        synchronized (cloud) {
            int count = 0;
            for (V2NIMConversation conversation : self().conversations.values()) {
                if (filter.getConversationTypes() == null || filter.getConversationTypes().isEmpty()
                        || filter.getConversationTypes().contains(conversation.getType())) {
                    count += conversation.getUnreadCount();
                }
            }
            return count;
        }
    }

    public String getCurrentConversation() {
        synchronized (cloud) {
            return currentConversationId;
        }
    }

    /** While a conversation is open on this device, what arrives in it is not counted as unread. */
    public void setCurrentConversation(String conversationId) {
        synchronized (cloud) {
            currentConversationId = conversationId;
        }
    }

    /** Subscribes to the accounts' login status; returns the accounts that don't exist. */
    public List<String> subscribeUserStatus(V2NIMSubscribeUserStatusOption option) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            List<String> failed = new ArrayList<>();
            List<V2NIMUserStatus> current = new ArrayList<>();
            for (String id : option.getAccountIds()) {
                NimCloud.Account target = cloud.accounts.get(id);
                if (target == null) {
                    failed.add(id);
                    continue;
                }
                self.subscriptions.put(id, new V2NIMUserStatusSubscribeResult(id, option.getDuration(),
                        System.currentTimeMillis()));
                current.add(cloud.onlineStatus(target, target.devices.isEmpty()
                        ? V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGOUT : V2NIMUserStatusType.V2NIM_USER_STATUS_TYPE_LOGIN));
            }
            if (option.isImmediateSync() && !current.isEmpty()) {
                deliverUserStatus(current);
            }
            return failed;
        }
    }

    /** Returns the accounts that were not subscribed. */
    public List<String> unsubscribeUserStatus(V2NIMUnsubscribeUserStatusOption option) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            List<String> failed = new ArrayList<>();
            for (String id : option.getAccountIds()) {
                if (self.subscriptions.remove(id) == null) {
                    failed.add(id);
                }
            }
            return failed;
        }
    }

    /** The subscriptions to the given accounts, or all of them for an empty list. */
    public List<V2NIMUserStatusSubscribeResult> queryUserStatusSubscriptions(List<String> accountIds) {
        synchronized (cloud) {
            List<V2NIMUserStatusSubscribeResult> results = new ArrayList<>();
            for (V2NIMUserStatusSubscribeResult result : self().subscriptions.values()) {
                if (accountIds == null || accountIds.isEmpty() || accountIds.contains(result.getAccountId())) {
                    results.add(result);
                }
            }
            return results;
        }
    }

    public V2NIMCustomUserStatusPublishResult publishCustomUserStatus(V2NIMCustomUserStatusParams params) {
        synchronized (cloud) {
            NimCloud.Account self = self();
            long now = System.currentTimeMillis();
            cloud.publish(new V2NIMUserStatus(self.accid, params.getStatusType(), NimCloud.CLIENT_TYPE, null,
                    params.getExtension(), now));
            return new V2NIMCustomUserStatusPublishResult(cloud.nextServerId(), now);
        }
    }

    /** The profiles of the accounts that exist: from this device's cache unless fromCloud. */
    public List<V2NIMUser> getUserList(List<String> accountIds, boolean fromCloud) {
        synchronized (cloud) {
            List<V2NIMUser> users = new ArrayList<>();
            for (String id : accountIds) {
                V2NIMUser user = fromCloud ? null : userCache.get(id);
                if (user == null) {
                    user = cloud.getUser(id);
                }
                if (user != null) {
                    userCache.put(id, user);
                    users.add(user);
                }
            }
            return users;
        }
    }

    public List<V2NIMUserAIBot> getUserAIBotList() {
        synchronized (cloud) {
            return new ArrayList<>(self().bots.values());
        }
    }

    public V2NIMUserAIBot getUserAIBot(String accid) {
        synchronized (cloud) {
            V2NIMUserAIBot bot = self().bots.get(accid);
            if (bot == null) {
                throw new NimCloud.Refused(NimCloud.CODE_NOT_FOUND, "AI bot not found: " + accid);
            }
            return bot;
        }
    }

    public void addLoginListener(V2NIMLoginListener listener) {
        loginListeners.add(listener);
    }

    public void removeLoginListener(V2NIMLoginListener listener) {
        loginListeners.remove(listener);
    }

    public void addMessageListener(V2NIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(V2NIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(V2NIMConversationListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(V2NIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    public void addSubscribeListener(V2NIMSubscribeListener listener) {
        subscribeListeners.add(listener);
    }

    public void removeSubscribeListener(V2NIMSubscribeListener listener) {
        subscribeListeners.remove(listener);
    }

    void deliverUserStatus(List<V2NIMUserStatus> statuses) {
        post(subscribeListeners, l -> l.onUserStatusChanged(statuses));
    }

    private NimCloud.Account self() {
        if (account == null) {
            throw new NimCloud.Refused(NimCloud.CODE_NOT_LOGGED_IN, "not logged in");
        }
        return cloud.accounts.get(account);
    }

    /** Removes a message from owner's conversation; keeps the unread count and last message right. */
    private V2NIMMessage remove(NimCloud.Account owner, String conversationId, String clientId, boolean countsUnread) {
        List<V2NIMMessage> list = owner.messages(conversationId);
        for (int i = 0; i < list.size(); i++) {
            V2NIMMessage message = list.get(i);
            if (!message.getMessageClientId().equals(clientId)) {
                continue;
            }
            V2NIMConversation conversation = owner.conversations.get(conversationId);
            boolean unread = conversation != null && countsUnread && i >= list.size() - conversation.getUnreadCount();
            list.remove(i);
            if (conversation != null) {
                if (unread) {
                    conversation.setUnreadCount(conversation.getUnreadCount() - 1);
                }
                conversation.setLastMessage(list.isEmpty() ? null : list.get(list.size() - 1));
                changed(owner, conversation, unread);
            }
            return message;
        }
        return null;
    }

    private V2NIMConversation updateConversation(NimCloud.Account owner, String conversationId,
            V2NIMMessage lastMessage, int newUnread) {
        V2NIMConversation conversation = owner.conversations.get(conversationId);
        boolean created = conversation == null;
        if (created) {
            conversation = new V2NIMConversation(conversationId);
            owner.conversations.put(conversationId, conversation);
        }
        V2NIMUser peer = cloud.getUser(V2NIMConversationIdUtil.conversationTargetId(conversationId));
        conversation.setProfile(peer.getName(), peer.getAvatar());
        if (lastMessage != null) {
            conversation.setLastMessage(lastMessage);
            conversation.setUpdateTime(lastMessage.getCreateTime());
        } else if (created) {
            conversation.setUpdateTime(System.currentTimeMillis());
        }
        conversation.setUnreadCount(conversation.getUnreadCount() + newUnread);
        if (created) {
            V2NIMConversation createdConversation = conversation;
            for (NimDevice device : owner.devices) {
                device.post(device.conversationListeners, l -> l.onConversationCreated(createdConversation));
            }
            if (newUnread > 0) {
                changed(owner, conversation, true);
            }
        } else {
            changed(owner, conversation, newUnread > 0);
        }
        return conversation;
    }

    private void changed(NimCloud.Account owner, V2NIMConversation conversation, boolean unreadChanged) {
        int total = totalUnread(owner);
        for (NimDevice device : owner.devices) {
            device.post(device.conversationListeners, l -> l.onConversationChanged(Collections.singletonList(conversation)));
            if (unreadChanged) {
                device.post(device.conversationListeners, l -> l.onTotalUnreadCountChanged(total));
            }
        }
    }

    private static int totalUnread(NimCloud.Account owner) {
        int total = 0;
        for (V2NIMConversation conversation : owner.conversations.values()) {
            total += conversation.getUnreadCount();
        }
        return total;
    }

    private void notifyLoginStatus(V2NIMLoginStatus status) {
        post(loginListeners, l -> l.onLoginStatus(status));
    }

    interface Call<L> {
        void on(L listener);
    }

    private <L> void post(List<L> listeners, Call<L> call) {
        ThreadPool.performMainThreadTask(() -> {
            for (L listener : listeners) {
                call.on(listener);
            }
        });
    }
}
