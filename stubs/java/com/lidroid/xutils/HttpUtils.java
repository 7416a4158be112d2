// Stand-in for xUtils 2 (com.lidroid.xutils): downloads a URL to a file on a background thread,
// reporting start, progress and the result on the main thread.
package com.lidroid.xutils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into target. With autoResume a partly written target is continued with a Range
     * request; with autoRename the file takes the name from the URL's last path segment in target's folder.
     */
    public HttpHandler download(String url, String target, boolean autoResume, boolean autoRename,
                                RequestCallBack<File> callBack) {
        HttpHandler handler = new HttpHandler();
        mainHandler.post(callBack::onStart);
        new Thread(() -> {
            File file = new File(target);
            if (autoRename) {
                // This stub takes the new name from the URL's last path segment. xUtils takes it
                // from the response's Content-Disposition header.
                String name = Uri.parse(url).getLastPathSegment();
                if (name != null && !name.isEmpty()) {
                    file = new File(file.getParentFile(), name);
                }
            }
            try {
                File result = fetch(url, file, autoResume, handler, callBack);
                if (!handler.isCancelled()) {
                    mainHandler.post(() -> callBack.onSuccess(new ResponseInfo<>(result)));
                }
            } catch (IOException e) {
                HttpException error = new HttpException(e.getMessage(), e);
                mainHandler.post(() -> callBack.onFailure(error, e.getMessage()));
            }
        }).start();
        return handler;
    }

    private File fetch(String url, File file, boolean autoResume, HttpHandler handler,
                       RequestCallBack<File> callBack) throws IOException {
        long existing = autoResume && file.exists() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long current = append ? existing : 0;
            long total = connection.getContentLengthLong() < 0 ? -1 : current + connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!handler.isCancelled() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long progress = current;
                    mainHandler.post(() -> callBack.onLoading(total, progress, false));
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
