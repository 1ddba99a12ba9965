/*
 * Rewrites each outgoing OkHttp request so that its scheme, host and port come from
 * HttpUrl.getMode, while the path and query stay as sent. It sets the user's token in the
 * youyi-users-token header, and header() replaces any existing value under that name. The token
 * lookup needs a Context, which the interceptor gets by reflectively asking ActivityThread for the
 * running Application. If that lookup fails, the request is not sent and a NullPointerException
 * propagates out of intercept.
 */
package com.taltaria.gamebox.network;

import android.app.Application;

import com.taltaria.gamebox.util.Util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        //从request中获取原有的HttpUrl实例oldHttpUrl
        okhttp3.HttpUrl oldHttpUrl = request.url();
        //获取request的创建者builder
        Request.Builder builder = request.newBuilder();

        // This is parsed on every request, so a change in getMode applies to the next call. If
        // parse cannot read the text it returns null and the scheme call below throws. The port
        // comes from the mode URL, or from its scheme's default, such as 443 for https.
        okhttp3.HttpUrl baseURL = okhttp3.HttpUrl.parse(HttpUrl.getMode());
        //重建新的HttpUrl，修改需要修改的url部分
        okhttp3.HttpUrl newFullUrl = oldHttpUrl
                .newBuilder()
                .scheme(baseURL.scheme())
                .host(baseURL.host())
                .port(baseURL.port())
                .build();
        //重建这个request，通过builder.url(newFullUrl).build()；
        //然后返回一个response至此结束修改
        return chain.proceed(builder
                .url(newFullUrl)
                .header("youyi-users-token", Util.getToken(getApplicationByReflect()))
                .build());
    }

    // 通过反射从ActivityThread获取当前Application
    private static Application getApplicationByReflect() {
        // This calls currentActivityThread and then getApplication through reflection. A null
        // result means the process has no Application to hand back.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Object application = activityThreadClass.getMethod("getApplication").invoke(activityThread);
            if (application == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // This is reached only after a caught reflection error, so every failure path ends in the
        // same NullPointerException rather than returning null.
        throw new NullPointerException("u should init first");
    }
}
