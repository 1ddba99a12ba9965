/*
 * Synchronous form POSTs for login, VIP status, user information and real-name checks. Each method
 * passes alternating key/value pairs to post, which builds a map and calls
 * OkHttpClientManager.postSync. postSync blocks until the answer is parsed, or returns null on
 * failure, so these calls belong on background threads and callers must handle null.
 */
package com.taltaria.gamebox.network;

import android.content.Context;

import com.taltaria.gamebox.domain.CheckResult;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.domain.VipStatus;
import com.taltaria.gamebox.ui.post.MyResult;

import java.util.HashMap;
import java.util.Map;

/** Blocking calls for background tasks; each gives null when the request fails. */
public class GetDataImpl {
    private static GetDataImpl instance;

    /**
     * Lazily created under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized GetDataImpl getInstance(Context context) {
        if (instance == null) {
            instance = new GetDataImpl();
        }
        return instance;
    }

    /**
     * kv alternates keys and values, so ("phone", p, "code", c) becomes {phone=p, code=c}. kv must
     * have an even length, or kv[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static <T> T post(String url, Class<T> type, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        return OkHttpClientManager.getInstance().postSync(url, params, type);
    }

    public RealLoginResult requestSmsLoginUrl(String phone, String code, String agentId) {
        // agentId is sent under the key "pid", as in requestLoginUrl and requestUserUrl.
        return post(HttpUrl.login_sms_url, RealLoginResult.class, "phone", phone, "code", code, "pid", agentId);
    }

    public RealLoginResult requestLoginUrl(String username, String password, String agentId) {
        return post(HttpUrl.login_url, RealLoginResult.class, "username", username, "password", password, "pid", agentId);
    }

    public RealLoginResult loginFast(String token) {
        return post(HttpUrl.URL_TEL_LOGIN, RealLoginResult.class, "access_token", token);
    }

    public VipStatus getVipStatus() {
        // With no pairs the map is empty, so the request body is an empty form.
        return post(HttpUrl.GET_VIP_STATUS, VipStatus.class);
    }

    public MyResult requestUserUrl(String username, String agentId) {
        return post(HttpUrl.get_information_my, MyResult.class, "username", username, "pid", agentId);
    }

    public CheckResult setAuthentication(String uid, String number, String name) {
        return post(HttpUrl.setAuthentication, CheckResult.class, "uid", uid, "idcard", number, "realname", name);
    }
}
