/*
 * Stand-in for OkGo's Progress (com.lzy.okgo), which no registry serves: the state of one
 * download task.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String filePath;
    public volatile int status = NONE;
    public volatile float fraction;
    public long currentSize;
    public long totalSize = -1;
    public Serializable extra1;
    public Throwable exception;
}
