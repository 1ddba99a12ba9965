/*
 * Keeps the current user in static fields for the whole process. onCreate fills them from the
 * values Util.saveLogin wrote to Util.PREFS, setUserData overwrites them from a fresh profile, and
 * SettingActivity clears them on logout.
 */
package com.taltaria.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.taltaria.gamebox.ui.post.MyResult;

/** The Application: the logged-in user as Util.saveLogin stored it. */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null before the application is created.
     */
    private static Context context;

    public static String username;
    public static String id;
    public static boolean isLogined;
    /**
     * Not read from preferences. Only setUserData sets it, to "1" when an ID card is present and
     * "0" otherwise.
     */
    public static String isrealname;
    public static String role;
    public static String headimgurl;
    public static String imei = "";
    /**
     * The device model, read once when the class loads.
     */
    public static String phoneType = Build.MODEL;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferences sp = getSharedPreferences(Util.PREFS, MODE_PRIVATE);
        // Only a stored "1" counts as logged in; a missing value or "0" does not.
        isLogined = "1".equals(sp.getString("login", ""));
        id = sp.getString("id", "");
        username = sp.getString("username", "");
        role = sp.getString("role", "");
        headimgurl = sp.getString("headimgurl", "");
    }

    public static Context getContext() {
        return context;
    }

    /** Takes the user's name and avatar from a fresh profile. */
    public static void setUserData(MyResult result) {
        // Changes memory only; nothing is written back to preferences, so the next start reads the
        // values saved by saveLogin.
        MyResult.CBean c = result.getC();
        id = c.getId();
        isrealname = c.getId_card().isEmpty() ? "0" : "1";
        // Without uinfo, the name, role and avatar keep their previous values.
        if (c.getUinfo() != null) {
            username = c.getUinfo().getLogin();
            role = c.getUinfo().getNicename();
            headimgurl = c.getUinfo().getAvatar();
        }
    }
}
