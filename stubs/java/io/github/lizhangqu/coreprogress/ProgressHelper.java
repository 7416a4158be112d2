// Stand-in for CoreProgress (io.github.lizhangqu.coreprogress): wraps an OkHttp response body so that
// reading it reports the progress to a listener on the main thread.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import java.io.IOException;

public final class ProgressHelper {
    private ProgressHelper() {
    }

    public static ResponseBody withProgress(ResponseBody body, ProgressUIListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long start = SystemClock.elapsedRealtime();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long count = super.read(sink, byteCount);
                if (count > 0) {
                    read += count;
                    long numBytes = read;
                    float percent = total > 0 ? (float) numBytes / total : -1f;
                    float seconds = Math.max(SystemClock.elapsedRealtime() - start, 1) / 1000f;
                    // Each read that returns bytes posts one progress update, and nothing is
                    // posted at the start or at the end of the body, unlike CoreProgress, which
                    // also reports when reading starts and finishes.
                    main.post(() -> listener.onUIProgressChanged(numBytes, total, percent, numBytes / seconds));
                }
                return count;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
