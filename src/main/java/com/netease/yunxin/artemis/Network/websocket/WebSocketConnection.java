/*
 * Holds the OkHttp client and socket for one probe connection and defines the one-shot result
 * callback used by the listener. ResultCallback lets only its first notifyResult through, appends
 * that message to the shared log, and passes the whole log, joined by newlines, to onResult.
 */
package com.netease.yunxin.artemis.Network.websocket;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.netease.yunxin.artemis.Network.websocket.util.TextUtils2;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class WebSocketConnection{
    public OkHttpClient okHttpClient;
    public WebSocket webSocket;
    abstract public static class ResultCallback {
        private final AtomicBoolean hasBeenCalled = new AtomicBoolean(false);

        /**
         *
         * @param code 结果码：-101：通知过程出错，-102：调用了onOpen但webSocket和response参数中至少有一个为 null，-103：调用了onOpen但出现异常，-104：调用了onMessage但出现异常，-105：调用了onMessage，为二进制消息类型但参数bytes为 null，-106：调用了onMessage为二进制消息类型且出现异常，或调用了onClosing但出现异常，-107：调用了onClosed但出现异常，-108：调用了onFailure，-109：调用了onFailure出现异常。onClosing和onClosed时为关闭码。当code=200的时候，说明结果是成功的。
         * @param success 测试是否成功
         * @param message 消息
         * @param messages 已记录的消息列表
         */
        public final void notifyResult(int code, boolean success, String message, List<String> messages) {
            // compareAndSet lets exactly one caller win, even across threads. Every later call is
            // ignored, including failure codes.
            if (!hasBeenCalled.compareAndSet(false, true)) {
                return; // Result already notified once.
            }
            try {
                messages.add(String.format("notifyResult %s %s", message, new Date().getTime()));
                onResult(code, success, TextUtils2.join(messages, "\n"));
            } catch (Throwable ignore) {
                // Also reached if the first onResult call throws, in which case onResult runs a
                // second time with -101.
                onResult(-101, false, "notifyResult error");
            }
        }

        abstract public void onResult(int code, boolean success, String message);
    }

    public final void close() {
        try{
            if (webSocket != null) {
                String reason = "Closing Connection";
                // 1000 is the WebSocket normal-closure code. Clearing the field makes repeated
                // close calls no-ops.
                webSocket.close(1000, reason);
                webSocket = null;
            }
        } catch (Throwable ignore) {
            // 关闭失败应该被忽略
        }
    }

}
