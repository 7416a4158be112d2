// Stand-in for the OpenInstall SDK (install attribution), with nothing to attribute here.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void init(Context context) {
    }
}
