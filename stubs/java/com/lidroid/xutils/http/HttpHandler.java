// Stand-in for xUtils 2 (com.lidroid.xutils): a running download, which cancel() stops.
package com.lidroid.xutils.http;

public class HttpHandler {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
