// Stand-in for corekit-im2's FetchCallback (no registry serves the kit): the result of a kit call, reported on the main thread.
package com.netease.yunxin.kit.corekit.im2.extend;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.thread.ThreadPool;

public interface FetchCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMsg);

    /** A call into the SDK that either returns its result or is refused. */
    interface Call<T> {
        T run();
    }

    /** Runs call now and reports its result or refusal to callback, if any, on the main thread. */
    static <T> void run(FetchCallback<T> callback, Call<T> call) {
        try {
            T result = call.run();
            if (callback != null) {
                ThreadPool.performMainThreadTask(() -> callback.onSuccess(result));
            }
        } catch (NimCloud.Refused refused) {
            if (callback != null) {
                ThreadPool.performMainThreadTask(() -> callback.onError(refused.code, refused.getMessage()));
            }
        }
    }
}
