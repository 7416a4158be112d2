// Stand-in for Matisse (the fork the app calls): collects the picker's options, then starts it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final SelectionSpec spec;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        spec = new SelectionSpec(mimeTypes);
    }

    /** Whether only one media type is listed when one is chosen; this picker lists exactly the chosen types. */
    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    /** Whether the picked items are shown by day; this picker always lists them newest first, without day headings. */
    public SelectionCreator groupByDate(boolean group) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        spec.maxSelectable = max;
        return this;
    }

    public SelectionCreator hideCheckViewOnSingleMode(boolean hide) {
        spec.hideCheckViewOnSingleMode = hide;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        spec.spanCount = spanCount;
        return this;
    }

    public SelectionCreator selectedUris(List<Uri> uris) {
        spec.selected = new ArrayList<>(uris);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        spec.themeId = themeId;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    /** Whether a finger sliding over the grid selects; this picker selects by taps only. */
    public SelectionCreator slideSelect(boolean slide) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        spec.imageEngine = engine;
        return this;
    }

    /** The text of the apply button. */
    public SelectionCreator applyString(String text) {
        spec.applyText = text;
        return this;
    }

    public SelectionCreator setVideoClickListener(VideoClickListener listener) {
        spec.videoClickListener = listener;
        return this;
    }

    public void forResult(int requestCode) {
        SelectionSpec.current = spec;
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
