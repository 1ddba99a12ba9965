/*
 * Static helpers shared by the screens. All saved values are strings in the single preferences
 * file PREFS. It also shows toasts, starts screens with an optional login check, styles tab labels
 * and builds benefit labels.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LoginActivity3;
import com.taltaria.gamebox.ui.WebActivity;

import java.util.List;

public class Util {
    /**
     * The name of the preferences file. MyApplication.onCreate reads the saved login from it.
     */
    public static final String PREFS = "user";

    public static String getToken(Context context) {
        // Returns "" when no token has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        put(context, "token", token);
    }

    /**
     * All five values go in one edit, applied asynchronously. SettingActivity passes "0" and four
     * blanks to log out.
     */
    public static void saveLogin(Context context, String login, String id, String username, String role, String headimgurl) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("login", login).putString("id", id)
                .putString("username", username).putString("role", role).putString("headimgurl", headimgurl).apply();
    }

    public static void savePwd(Context context, String pwd) {
        put(context, "pwd", pwd);
    }

    /** "" until the first-install banner was shown. */
    public static String getFirst(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("first", "");
    }

    public static void saveFirst(Context context, String first) {
        put(context, "first", first);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    private static void put(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void skip(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls when logged in, else the account login screen. */
    public static void skipWithLogin(Context context, Class<?> cls) {
        // The check uses MyApplication.isLogined, not the saved token.
        skip(context, MyApplication.isLogined ? cls : LoginActivity3.class);
    }

    /**
     * When logged in, the target receives the "title" and "url" extras. Otherwise the login screen
     * opens and the target is not started.
     */
    public static void skipWebWithLogin(Activity activity, Class<?> cls, String title, String url) {
        if (!MyApplication.isLogined) {
            skip(activity, LoginActivity3.class);
            return;
        }
        activity.startActivity(new Intent(activity, cls).putExtra("title", title).putExtra("url", url));
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        context.startActivity(new Intent(context, GameDetailActivity.class).putExtra("gid", gid).putExtra("isH5", isH5));
    }

    public static void openWeb(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /** Tab labels as text views: the selected one in selectedSize sp and bold, the others in normalSize sp. */
    public static void initMyWancmsTab(TabLayout tabLayout, List<String> titles, int selectedSize, int normalSize, String tag) {
        // The loop stops at the shorter of the tab count and the titles, so extra tabs keep their
        // default views and extra titles are ignored.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
            TextView tv = new TextView(tabLayout.getContext());
            tv.setTag(tag);
            tv.setText(titles.get(i));
            tabLayout.getTabAt(i).setCustomView(tv);
            // The starting style comes from the tab selected now. Later changes are handled by the
            // listener below.
            styleTab(tv, tabLayout.getSelectedTabPosition() == i, selectedSize, normalSize);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gives null here, which styleTab skips.
                styleTab((TextView) tab.getCustomView(), true, selectedSize, normalSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab((TextView) tab.getCustomView(), false, selectedSize, normalSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void styleTab(TextView tv, boolean selected, int selectedSize, int normalSize) {
        if (tv == null) return;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
        // Bold is set on the paint, so the label keeps its typeface.
        tv.getPaint().setFakeBoldText(selected);
    }

    /** Adds one benefit word as a small label to ll. */
    public static void addBenefitWord(Context context, int index, String word, LinearLayout ll) {
        TextView tv = new TextView(context);
        tv.setText(word);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(context.getResources().getColor(R.color.common_base_green));
        // The first word has no left padding and each later word has 12 pixels, so words are
        // spaced apart without a leading gap.
        tv.setPadding(index == 0 ? 0 : 12, 0, 0, 0);
        ll.addView(tv);
    }
}
