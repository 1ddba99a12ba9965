/*
 * Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
 * that can't be had here. The phone number the device's SIM would have comes from the system
 * property "gatewayauth.phone". With it, getLoginToken shows the (virtual) login page and hands
 * on a carrier token for that number; without it, the environment is reported unavailable.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig config;
    private boolean pageShown;

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    private static String phone() {
        return System.getProperty("gatewayauth.phone", "");
    }

    private void answer(boolean success, String json) {
        TokenResultListener l = listener;
        main.post(() -> {
            if (l == null) return;
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }

    public void checkEnvAvailable(int type) {
        if (phone().isEmpty()) answer(false, "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        else answer(true, "{\"code\":\"600024\",\"msg\":\"终端支持认证\"}");
    }

    /** The carrier's token names the number; the box's server asks the carrier for it. */
    public void getLoginToken(Context context, int timeout) {
        if (phone().isEmpty()) {
            answer(false, "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
            return;
        }
        pageShown = true;
        answer(true, "{\"code\":\"600001\",\"msg\":\"唤起授权页成功\"}");
        answer(true, "{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"carrier-" + phone() + "\"}");
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    public boolean isLoginPageShown() {
        return pageShown;
    }
}
