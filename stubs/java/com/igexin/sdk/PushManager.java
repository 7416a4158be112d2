// Stand-in for the Getui push SDK: the entry point the app starts the push with. Push registration
// can't be had here, so starting it only starts the app's push service; no client id or message
// ever reaches the receiving service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push connection service the app declares (a PushService subclass). */
    public void initialize(Context context, Class<?> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    /** Names the service that would receive the client id, messages and states. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
    }
}
