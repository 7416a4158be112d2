// Stand-in for ExoPlayer 2.9-2.11's ExtractorMediaSource, which the served ExoPlayer 2.14 no longer has:
// its Factory hands on to ExoPlayer's ProgressiveMediaSource, which plays the same media files.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        // ExoPlayer's packages default to non-null; the callers pass a nullable uri, as 2.9 allowed.
        public MediaSource createMediaSource(@Nullable Uri uri) {
            return factory.createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
