/*
 * Stand-in for OkServer's DownloadTask (com.lzy.okserver), which no registry serves: downloads one
 * URL over OkHttp into a file, reporting progress; a paused task resumes with a Range request.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress = new Progress();
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final ExecutorService executor;
    private int priority;

    public DownloadTask(String tag, String url, String folder, ExecutorService executor) {
        this.executor = executor;
        progress.tag = tag;
        progress.url = url;
        // Every file is named after the tag plus .apk here, unlike OkServer, which uses the file
        // name set on the task or else one taken from the response or URL.
        progress.filePath = new File(folder, tag + ".apk").getPath();
    }

    public DownloadTask priority(int priority) {
        // The priority is stored but never read here, so it does not order waiting tasks as it
        // does in OkServer.
        this.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() {
        // Only the in-memory task map is updated; OkServer also writes the progress to its
        // database so tasks survive a restart.
        OkDownload.getInstance().addTask(this);
        return this;
    }

    public synchronized DownloadTask register(DownloadListener listener) {
        listeners.removeIf(l -> l.tag != null && l.tag.equals(listener.tag));
        listeners.add(listener);
        return this;
    }

    public synchronized void unRegister(String tag) {
        listeners.removeIf(l -> tag.equals(l.tag));
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        executor.execute(this::run);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public void remove() {
        pause();
        new File(progress.filePath).delete();
        post(l -> l.onRemove(progress));
    }

    private void run() {
        File file = new File(progress.filePath);
        file.getParentFile().mkdirs();
        long done = file.exists() ? file.length() : 0;
        Request request = new Request.Builder().url(progress.url).header("Range", "bytes=" + done + "-").build();
        try (Response response = CLIENT.newCall(request).execute(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            if (response.code() != 206) done = 0;
            long length = response.body().contentLength();
            progress.totalSize = length < 0 ? -1 : done + length;
            progress.status = Progress.LOADING;
            post(l -> l.onStart(progress));
            out.setLength(done);
            out.seek(done);
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[8192];
            int n;
            while (progress.status == Progress.LOADING && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                progress.currentSize = done;
                progress.fraction = progress.totalSize > 0 ? (float) done / progress.totalSize : 0;
                post(l -> l.onProgress(progress));
            }
            if (progress.status == Progress.PAUSE) {
                post(l -> l.onProgress(progress));
                return;
            }
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(l -> l.onError(progress));
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void post(Call call) {
        MAIN.post(() -> {
            List<DownloadListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (DownloadListener l : copy) call.on(l);
        });
    }
}
