// Stand-in for the NetEase IM SDK's NIMClient (no registry serves the SDK): the SDK's entry point.
// init keeps the app's options and shows a status-bar notification, built from them, for each
// message that arrives in a conversation that is not open; getService hands out the V1 services.
package com.netease.nimlib.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.cloud.NimDevice;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK, which serves many service interfaces and posts its own notifications, this stub
 * serves only UserService, throwing IllegalArgumentException for any other class, and builds every
 * notification itself from the kept options, always treating a message as P2P.
 */
public final class NIMClient {
    private static final String CHANNEL_ID = "nim_message";
    private static Context context;
    private static SDKOptions options;

    private static final UserService USER_SERVICE = account -> {
        List<V2NIMUser> users = NimDevice.app().getUserList(Collections.singletonList(account), false);
        if (users.isEmpty()) {
            return null;
        }
        V2NIMUser user = users.get(0);
        return new UserInfo() {
            @Override
            public String getAccount() {
                return user.getAccountId();
            }

            @Override
            public String getName() {
                return user.getName();
            }

            @Override
            public String getAvatar() {
                return user.getAvatar();
            }
        };
    };

    private NIMClient() {
    }

    public static synchronized void init(Context appContext, SDKOptions sdkOptions) {
        if (context == null) {
            NimDevice.app().addMessageListener(new V2NIMMessageListener() {
                @Override
                public void onReceiveMessages(List<V2NIMMessage> messages) {
                    for (V2NIMMessage message : messages) {
                        notifyMessage(message);
                    }
                }
            });
        }
        context = appContext.getApplicationContext();
        options = sdkOptions;
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == UserService.class) {
            return (T) USER_SERVICE;
        }
        throw new IllegalArgumentException("no such service: " + service);
    }

    private static void notifyMessage(V2NIMMessage message) {
        if (options == null || options.statusBarNotificationConfig == null || options.userInfoProvider == null
                || message.getConversationId().equals(NimDevice.app().getCurrentConversation())) {
            return;
        }
        StatusBarNotificationConfig config = options.statusBarNotificationConfig;
        UserInfoProvider provider = options.userInfoProvider;
        String sender = message.getSenderId();
        // The sender is passed as both account and session id, with SessionTypeEnum.P2P for every
        // message, whereas the SDK passes the message's own session id and type.
        String name = provider.getDisplayNameForMessageNotifier(sender, sender, SessionTypeEnum.P2P);
        String content = message.getMessageType() == V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT ? message.getText()
                : message.getMessageType() == V2NIMMessageType.V2NIM_MESSAGE_TYPE_IMAGE ? "[图片]"
                : message.getMessageType() == V2NIMMessageType.V2NIM_MESSAGE_TYPE_VIDEO ? "[视频]" : "[消息]";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IM", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, config.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // getDisplayTitleForMessageNotifier receives null here, rather than the message being
        // notified as in the SDK.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(config.notificationSmallIconId)
                .setContentTitle(config.titleOnlyShowAppName ? provider.getDisplayTitleForMessageNotifier(null) : name)
                .setContentText(config.titleOnlyShowAppName ? name + ": " + content : content)
                .setLargeIcon(provider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, sender))
                .setLights(config.ledARGB, config.ledOnMs, config.ledOffMs)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // Folded: one notification for every conversation; otherwise one per conversation.
        manager.notify(config.notificationFolded ? 0 : message.getConversationId().hashCode(), builder.build());
    }
}
