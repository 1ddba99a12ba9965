/*
 * Takes over alert(): the message is toasted, confirm() releases the page's script, which waits
 * for the result, and returning true keeps WebView from showing its own dialog.
 */
package com.taltaria.gamebox.web;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltaria.gamebox.util.Util;

/** Shows a page's alert() as a toast. */
public class MyWebChromeClient extends WebChromeClient {
    private final Activity activity;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Util.toast(activity, message);
        result.confirm();
        return true;
    }
}
