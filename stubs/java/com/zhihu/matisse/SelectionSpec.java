// Stand-in for Matisse (the fork the app calls): the options of the picker being shown. They hold
// objects (the image engine, the listener), so they are handed to the picker screen in memory.
package com.zhihu.matisse;

import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    static SelectionSpec current;

    public final Set<MimeType> mimeTypes;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean hideCheckViewOnSingleMode;
    public int spanCount = 3;
    public List<Uri> selected = new ArrayList<>();
    public int themeId;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public String applyText;
    public VideoClickListener videoClickListener;

    SelectionSpec(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public static SelectionSpec getCurrent() {
        return current;
    }
}
