// Working replacement of the xUtils 2 HttpUtils: form posts and file downloads over
// HttpURLConnection on one shared worker thread, every callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    /** Runs every request in the order it was started. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The method argument is ignored in this stub: every send writes params as a form body, which
     * makes HttpURLConnection send a POST, whereas xUtils uses the method it is given.
     */
    public HttpHandler send(HttpRequest.HttpMethod method, final String url, RequestParams params,
                            RequestCallBack<String> callBack) {
        final String body = params.getBody();
        EXECUTOR.execute(new Task<String>(callBack) {
            @Override
            String work() throws IOException {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                copy(conn, reply);
                return reply.toString("UTF-8");
            }
        });
        return new HttpHandler();
    }

    /**
     * autoResume and autoRename are ignored in this stub, which always writes the file from the
     * start under target, whereas xUtils can resume a partial file and rename it from the response
     * headers.
     */
    public HttpHandler download(final String url, final String target, boolean autoResume, boolean autoRename,
                                RequestCallBack<File> callback) {
        EXECUTOR.execute(new Task<File>(callback) {
            @Override
            File work() throws IOException {
                File file = new File(target);
                file.getParentFile().mkdirs();
                copy((HttpURLConnection) new URL(url).openConnection(), new FileOutputStream(file));
                return file;
            }
        });
        return new HttpHandler();
    }

    private abstract static class Task<T> implements Runnable {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final RequestCallBack<T> callBack;

        Task(RequestCallBack<T> callBack) {
            this.callBack = callBack;
        }

        abstract T work() throws IOException;

        @Override
        public void run() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
            try {
                final ResponseInfo<T> info = new ResponseInfo<T>(work());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info);
                    }
                });
            } catch (final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(new HttpException(e), e.getMessage());
                    }
                });
            }
        }

        /** Copies a 2xx response body into out, reporting progress; other statuses fail. */
        void copy(HttpURLConnection conn, OutputStream out) throws IOException {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            final long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                final long current = done += n;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLoading(total, current, false);
                    }
                });
            }
            in.close();
            out.close();
        }
    }
}
