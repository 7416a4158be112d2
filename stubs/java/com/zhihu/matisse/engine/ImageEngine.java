// Stand-in for Matisse (the fork the app calls): loads the picker's thumbnails (the app gives one
// built on Glide).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads uri into imageView as a square thumbnail of resize pixels, showing placeholder meanwhile. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
