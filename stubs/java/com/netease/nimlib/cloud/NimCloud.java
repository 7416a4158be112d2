// Stand-in for the NetEase IM cloud, which can't be had: one process-wide in-memory "network" of
// accounts with their profiles, conversations, messages, status subscriptions and AI bots. Devices
// (NimDevice: the app's own SDK instance, or another one that a test or the start logs in, e.g. as
// the teacher) log in to it; a message one account sends is kept for both accounts and delivered
// to the other account's devices. The backend stand-in registers chat accounts here with
// putAccount, as the real backend does through NetEase's server API.
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMUserAIBot;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.subscription.enums.V2NIMUserStatusType;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;
import com.netease.nimlib.sdk.v2.subscription.result.V2NIMUserStatusSubscribeResult;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NimCloud {
    /** Unknown account or wrong token. */
    public static final int CODE_BAD_LOGIN = 302;
    public static final int CODE_NOT_LOGGED_IN = 401;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    /** The client type every device reports: Android. */
    static final int CLIENT_TYPE = 1;

    /** An operation the cloud refuses, with its code and description. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final class Account {
        final String accid;
        String token;
        V2NIMUser user;
        final Map<String, V2NIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2NIMMessage>> messages = new HashMap<>();
        /** The accounts this one subscribed to, with duration and time. */
        final Map<String, V2NIMUserStatusSubscribeResult> subscriptions = new LinkedHashMap<>();
        final Map<String, V2NIMUserAIBot> bots = new LinkedHashMap<>();
        final List<NimDevice> devices = new ArrayList<>();

        Account(String accid) {
            this.accid = accid;
        }

        List<V2NIMMessage> messages(String conversationId) {
            List<V2NIMMessage> list = messages.get(conversationId);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(conversationId, list);
            }
            return list;
        }
    }

    private static final NimCloud INSTANCE = new NimCloud();

    final Map<String, Account> accounts = new HashMap<>();
    private long lastServerId;

    private NimCloud() {
    }

    public static NimCloud get() {
        return INSTANCE;
    }

    /** Creates the account, or gives an existing one a new token and profile. */
    public synchronized void putAccount(String accid, String token, String name, String avatar,
            String serverExtension) {
        Account account = accounts.get(accid);
        if (account == null) {
            account = new Account(accid);
            accounts.put(accid, account);
        }
        account.token = token;
        account.user = new V2NIMUser(accid, name, avatar, serverExtension);
    }

    public synchronized V2NIMUser getUser(String accid) {
        Account account = accounts.get(accid);
        return account == null ? null : account.user;
    }

    public synchronized void putUserAIBot(String owner, V2NIMUserAIBot bot) {
        account(owner).bots.put(bot.getAccid(), bot);
    }

    Account account(String accid) {
        Account account = accounts.get(accid);
        if (account == null) {
            throw new Refused(CODE_NOT_FOUND, "account not found: " + accid);
        }
        return account;
    }

    String nextServerId() {
        return String.valueOf(++lastServerId);
    }

    /** A login state of account; the server extension lists the client types still online. */
    V2NIMUserStatus onlineStatus(Account account, V2NIMUserStatusType type) {
        StringBuilder clients = new StringBuilder();
        for (int i = 0; i < account.devices.size(); i++) {
            clients.append(i == 0 ? "" : ",").append(CLIENT_TYPE);
        }
        return new V2NIMUserStatus(account.accid, type.getValue(), CLIENT_TYPE,
                "{\"online\":[" + clients + "]}", null, System.currentTimeMillis());
    }

    /** Sends a status of target to the devices of every account whose subscription still runs. */
    void publish(V2NIMUserStatus status) {
        long now = System.currentTimeMillis();
        for (Account subscriber : accounts.values()) {
            V2NIMUserStatusSubscribeResult subscription = subscriber.subscriptions.get(status.getAccountId());
            if (subscription == null || subscription.getSubscribeTime() + subscription.getDuration() * 1000 < now) {
                continue;
            }
            for (NimDevice device : subscriber.devices) {
                device.deliverUserStatus(Collections.singletonList(status));
            }
        }
    }
}
