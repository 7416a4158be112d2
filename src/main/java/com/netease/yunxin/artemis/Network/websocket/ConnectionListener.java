/*
 * Turns OkHttp WebSocket callbacks into a single connectivity result. Each callback formats a
 * status message, hands it to the shared ResultCallback with a code, then counts down the latch
 * and, except in onClosing, closes the WebSocketConnection. ResultCallback delivers only its first
 * notification, so whichever event fires first decides the outcome: a good open reports 200 and
 * then closes the socket at once. Later events still count down and close, but their results are
 * dropped. onClosed also shuts down the OkHttp client's dispatcher threads.
 */
package com.netease.yunxin.artemis.Network.websocket;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class ConnectionListener extends WebSocketListener {
    final WebSocketConnection connection;
    final WebSocketConnection.ResultCallback callback;
    /**
     * Shared with the caller as a running log; the whole list becomes the reported message text.
     */
    final List messages;
    /**
     * Extra count-downs from later events have no effect once the count reaches zero.
     */
    final CountDownLatch latch;
    final SocketInfo socketInfo;

    public ConnectionListener(WebSocketConnection connection, WebSocketConnection.ResultCallback callback, List messages, CountDownLatch latch, SocketInfo socketInfo) {
        this.connection = connection;
        this.callback = callback;
        this.messages = messages;
        this.latch = latch;
        this.socketInfo = socketInfo;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        try {
            // Both arguments must be present to count as success. The open entry is logged first
            // and notifyResult adds its own, so the report holds both with epoch-millisecond
            // timestamps.
            if (webSocket != null && response != null) {
                messages.add(String.format("onOpen %s %s", response, new Date().getTime()));
                String msg = String.format("onOpen done %s %s", response, new Date().getTime());
                callback.notifyResult(200, true, msg, messages);
            } else {
                String msg = String.format("webSocket or response is null %s %s %s", webSocket, response, new Date().getTime());
                callback.notifyResult(-102, false, msg, messages);
            }
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onOpen error: %s", ignore);
                callback.notifyResult(-103, false, msg, messages);
            } finally {
                latch.countDown();
                connection.close();
            }
            return;
        }

        // Reached only on the normal path, because the catch branch returns after doing the same
        // in its finally, so each call counts down once.
        latch.countDown();
        connection.close();
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        try {
            String msg = String.format("onMessage text: %s", text);
            // Any text frame counts as success; its content only goes into the message.
            callback.notifyResult(200, true, msg, messages);
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onMessage text error: %s", ignore);
                callback.notifyResult(-104, false, msg, messages);
            } finally {
                latch.countDown();
                connection.close();
            }
            return;
        }

        latch.countDown();
        connection.close();
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        try {
            // A binary frame is judged only by being non-null. The payload is not inspected, and
            // socketInfo rather than the bytes is logged.
            if (bytes == null) {
                String msg = String.format("onMessage bytes is null: %s", socketInfo);
                callback.notifyResult(-105, false, msg, messages);
            } else {
                String msg = String.format("onMessage bytes : %s", socketInfo);
                callback.notifyResult(200, true, msg, messages);
            }
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onMessage bytes error: %s", ignore);
                callback.notifyResult(-106, false, msg, messages);
            } finally {
                latch.countDown();
                connection.close();
            }
            return;
        }

        latch.countDown();
        connection.close();
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // Reports the peer's close code as the result with success false, and does not close the
        // connection here.
        try {
            String msg = String.format("onClosing: %s %s %s", socketInfo, code, reason);
            callback.notifyResult(code, false, msg, messages);
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onClosing error: %s", ignore);
                callback.notifyResult(-106, false, msg, messages);
            } catch (Throwable error) {
                latch.countDown();
                throw error;
            }
        }

        latch.countDown();
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        try {
            String msg = String.format("onClosed: %s %s %s", socketInfo, code, reason);
            callback.notifyResult(code, false, msg, messages);
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onClosing error: %s", ignore);
                callback.notifyResult(-107, false, msg, messages);
            } finally {
                latch.countDown();
                connection.close();
                try{
                    // Shutting down the dispatcher's executor lets the client's threads end.
                    // Nulling the field makes a repeated onClosed skip this step.
                    if (connection.okHttpClient != null) {
                        connection.okHttpClient.dispatcher().executorService().shutdown();
                        connection.okHttpClient = null;
                    }
                } catch (Throwable ignored){}
            }
            return;
        }

        latch.countDown();
        connection.close();
        try{
            if (connection.okHttpClient != null) {
                connection.okHttpClient.dispatcher().executorService().shutdown();
                connection.okHttpClient = null;
            }
        } catch (Throwable ignored){}
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        try {
            String msg = String.format("onFailure: %s %s %s", socketInfo, t, response);
            // t and response are only formatted into the message; any failure reports -108.
            callback.notifyResult(-108, false, msg, messages);
        } catch (Throwable ignore) {
            try {
                String msg = String.format("onFailure error: %s", ignore);
                callback.notifyResult(-109, false, msg, messages);
            } finally {
                latch.countDown();
                connection.close();
            }
            return;
        }

        latch.countDown();
        connection.close();
    }
}
