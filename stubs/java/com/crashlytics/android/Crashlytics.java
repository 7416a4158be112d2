// Stand-in for Crashlytics (com.crashlytics.android): the crash-reporting kit, with nothing to do here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
