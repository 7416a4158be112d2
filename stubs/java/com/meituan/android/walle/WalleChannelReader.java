// Stand-in for Walle's WalleChannelReader: reads the channel name that Walle writes into a signed
// APK. A build made here carries no channel block, so the channel is null, as Walle gives for an
// APK it has not written.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
