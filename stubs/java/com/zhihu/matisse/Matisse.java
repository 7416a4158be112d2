// Stand-in for Matisse (the fork the app calls): the entry of the image and video picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The uris the user picked, in the order picked. */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris == null ? new ArrayList<>() : uris;
    }
}
