// Stand-in for Fabric (io.fabric.sdk.android): crash reporting has nowhere to report to here, so
// starting the kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
