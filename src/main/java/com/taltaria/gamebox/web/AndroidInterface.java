/*
 * Methods that page scripts can call through the WebView: one opens a game by the id passed in,
 * through Util.skipGame with false, and the other finishes the hosting activity.
 */
package com.taltaria.gamebox.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.taltaria.gamebox.util.Util;

/** What the box's web pages call as "android". */
public class AndroidInterface {
    private final Activity activity;

    public AndroidInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void vuecallAndroidGameDetail(String gid) {
        Util.skipGame(activity, gid, false);
    }

    @JavascriptInterface
    public void vuecallAndroidFinish() {
        activity.finish();
    }
}
