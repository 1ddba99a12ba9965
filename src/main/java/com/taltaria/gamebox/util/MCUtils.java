/*
 * Opens an H5 game after fetching an auth code for the current user from the server.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;

import com.taltaria.gamebox.domain.NewDownloadBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;

import okhttp3.Request;

public class MCUtils {
    /** Asks the server for an auth code for the logged-in user, then opens the H5 game with it. */
    public static void getAuthCodePlayH5Game(Activity activity, String url) {
        NetWork.getInstance().getAuthCode(new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(activity, "获取授权失败，请稍后再试");
            }

            @Override
            public void onResponse(NewDownloadBean response) {
                // Any a other than "1" shows the server's message and opens nothing.
                if (!"1".equals(response.getA())) {
                    Util.toast(activity, response.getB());
                    return;
                }
                // The page opens with an empty title at url plus "?code=" and the code from c.
                Util.openWeb(activity, "", url + "?code=" + response.getC());
            }
        });
    }
}
