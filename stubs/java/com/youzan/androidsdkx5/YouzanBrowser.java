// Stand-in for the YouZan SDK's X5 shop browser: the served X5 WebView showing the shop pages. The
// shop's page events (file choosers, shares, finished payments) need the shop's own scripts, which
// can't be had here, so the subscribed events stay silent and the shop answers unpaid.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    private final List<Event> events = new ArrayList<>();
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    /** Whether a loading indicator covers the page while it loads; the X5 view shows its own progress. */
    public void needLoading(boolean need) {
    }

    public void reloadWebView(Context context) {
        reload();
    }

    /** Takes the shop session of a login for the pages loaded from now on. */
    public void sync(YouzanToken token) {
        this.token = token;
    }

    /** Hands a chosen file back to the page that asked for it; no page asks here (see above). */
    public void receiveFile(int requestCode, Intent data) {
    }
}
