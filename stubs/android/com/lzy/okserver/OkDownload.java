/*
 * Stand-in for OkServer's OkDownload (com.lzy.okserver), which no registry serves: keeps the
 * download tasks by tag and runs them on a small thread pool, saving into one folder (by default the download folder of external storage).
 */
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest<?> request) {
        DownloadTask task = INSTANCE.tasks.get(tag);
        String folder = INSTANCE.folder != null ? INSTANCE.folder : new File(Environment.getExternalStorageDirectory(), "download").getPath();
        return task != null ? task : new DownloadTask(tag, request.getUrl(), folder, INSTANCE.executor);
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public synchronized Map<String, DownloadTask> getTaskMap() {
        return new LinkedHashMap<>(tasks);
    }

    public synchronized void removeTask(String tag) {
        DownloadTask task = tasks.remove(tag);
        if (task != null) task.remove();
    }

    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.progress.tag, task);
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
