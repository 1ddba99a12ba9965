package com.taltaria.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.stub.BoxApi;
import com.taltaria.gamebox.stub.BoxServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once per class loader, points the app's setting at it, and waits for answers. */
public final class StubServer {
    private static BoxApi server;

    public static synchronized BoxApi get() throws Exception {
        if (server == null) {
            server = (BoxApi) BoxServer.startWithSeed(0);
        }
        HttpUrl.URL_RELEASE = server.baseUrl();
        return server;
    }

    /** Points the app at a closed port, so that each request fails until get() is called again. */
    public static void offline() {
        HttpUrl.URL_RELEASE = "http://127.0.0.1:1/box/";
    }

    /** A load more that fails: the app is offline until its spinner has stopped. */
    public static void failLoadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) throws Exception {
        offline();
        pull(layout, true);
        until(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        get();
    }

    private static int phones;

    /** Registers a new account on the server as the app's register screen does; gives its phone number. */
    public static String newUser(String username, String password) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        client.newCall(post("User/yzm", "phone", phone, "type", "1")).execute().close();
        client.newCall(post("user/register", "username", username, "password", password, "phone", phone,
                "code", server.smsCode(phone, "1"))).execute().close();
        return phone;
    }

    private static okhttp3.Request post(String path, String... kv) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new okhttp3.Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
    }

    /** Logs in through the app's GetDataImpl and keeps the login as the login screens do. */
    public static void login(String username, String password) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.taltaria.gamebox.domain.RealLoginResult r = com.taltaria.gamebox.network.GetDataImpl.getInstance(context)
                .requestLoginUrl(username, password, "");
        com.taltaria.gamebox.util.MyApplication.isLogined = true;
        com.taltaria.gamebox.util.MyApplication.username = r.getC().getUsername();
        com.taltaria.gamebox.util.MyApplication.id = r.getC().getId();
        com.taltaria.gamebox.util.Util.saveLogin(context, "1", r.getC().getId(), r.getC().getUsername(), r.getC().getNicename(), r.getC().getAvatar());
        com.taltaria.gamebox.util.Util.saveToken(context, r.getD());
    }

    /** The next activity the app started, from any context. */
    public static android.content.Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A pull on the refresh layout as a finger would give it: refresh, or load more. */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean loadMore) throws Exception {
        java.lang.reflect.Method state = com.scwang.smart.refresh.layout.SmartRefreshLayout.class
                .getDeclaredMethod(loadMore ? "setStateLoading" : "setStateRefreshing", boolean.class);
        state.setAccessible(true);
        state.invoke(layout, true);
    }

    /**
     * A tap on a ButterKnife-bound view. Its debouncer waits for a main-looper message that a
     * finished test's looper never ran, so the tap clears it first.
     */
    public static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        until(() -> true);
    }

    /** Runs the main looper (and its clock) until condition holds: network answers arrive on it. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
