/*
 * One OkHttp client sends form-encoded POSTs and turns the JSON answers into objects with Gson.
 * post queues the call and hands onResponse or onError to the main looper. postSync blocks the
 * calling thread and returns the object or null. ResultCallback captures its own type argument by
 * reflection, which lets post parse without a Class parameter.
 */
package com.taltaria.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs to the box's server. Answers are JSON, parsed by Gson into the callback's type and
 * delivered on the main thread. The client carries BaseUrlInterceptor (host and token).
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseUrlInterceptor()).build();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever OkHttp worker thread
     * finished the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public static abstract class ResultCallback<T> {
        /**
         * Reads T from the subclass's generic superclass, so new ResultCallback<AllGameResult>(){}
         * gives AllGameResult. This needs a subclass that names T concretely; otherwise the cast
         * to ParameterizedType or the type lookup does not yield a usable class.
         */
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    private Request request(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            // Null values are left out of the form rather than sent.
            if (p.getValue() != null) form.add(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    public <T> void post(String url, Map<String, String> params, ResultCallback<T> callback) {
        Request request = request(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout also reach the caller on the
                // main thread.
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is parsed whatever the HTTP status. Exceptions from reading or
                    // parsing it are sent to onError instead of onResponse.
                    T result = gson.fromJson(response.body().string(), callback.type);
                    handler.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(request, e));
                }
            }
        });
    }

    /** Blocking: the parsed answer, or null when the request or the parsing fails. */
    public <T> T postSync(String url, Map<String, String> params, Class<T> type) {
        // try-with-resources closes the response even when reading or parsing throws.
        try (Response response = client.newCall(request(url, params)).execute()) {
            return gson.fromJson(response.body().string(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
