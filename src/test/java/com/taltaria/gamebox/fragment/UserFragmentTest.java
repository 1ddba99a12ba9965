/*
 * Robolectric tests of MainActivity's profile tab against StubServer, first while logged out and
 * then while logged in. setUp resets the static MyApplication.isLogined flag, because its value
 * would otherwise carry over from an earlier test. Each check builds a new MainActivity, taps the
 * user tab and waits for the nickname view. It then taps entries and reads back the Intent each
 * one starts, so the assertions cover routing and extras rather than the target screens.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.SettingActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.ui.post.FansFastActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * Replaced on every openProfile call, so text and click always read the screen opened most
     * recently.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        MyApplication.isLogined = false;
    }

    /**
     * The profile views exist only after the tab switch, so the wait on tv_nickname must come
     * before any lookup by text or click.
     */
    private void openProfile() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_user).performClick();
        StubServer.until(() -> activity.findViewById(R.id.tv_nickname) != null);
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return StubServer.nextStarted();
    }

    @Test
    public void loggedOutTheProfileAsksForLoginOnEveryEntryButSettings() {
        openProfile();
        // Waiting on the placeholder text rather than on the view keeps the assertions from
        // running before the logged-out state is shown.
        StubServer.until(() -> "点击登录".equals(text(R.id.tv_nickname)));
        assertEquals(View.GONE, activity.findViewById(R.id.vip_img).getVisibility());
        // While logged out, the gift and fans entries both lead to LoginActivity, but the settings
        // icon still opens SettingActivity.
        assertEquals(LoginActivity.class.getName(), click(R.id.btn_gift).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(R.id.tv_fans).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(R.id.iv_setting).getComponent().getClassName());
    }

    @Test
    public void loggedInTheProfileShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        // The login happens before openProfile, so the fragment's first load already sees the
        // account.
        StubServer.login("player001", "pass001");
        openProfile();
        StubServer.until(() -> "风中追风".equals(text(R.id.tv_nickname)));
        assertEquals("player001", text(R.id.tv_username));
        assertEquals("关注1", text(R.id.tv_care));
        assertEquals("粉丝2", text(R.id.tv_fans));
        // Money is expected with two decimals and gold as a whole number.
        assertEquals("128.50", text(R.id.tv_money));
        assertEquals("360", text(R.id.tv_gold));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_img).getVisibility());

        assertEquals(SafeActivity.class.getName(), click(R.id.btn_safety).getComponent().getClassName());
        assertEquals(GameDownloadActivity.class.getName(), click(R.id.btn_download).getComponent().getClassName());
        Intent care = click(R.id.tv_care);
        // The default of 0 passed to getIntExtra means a missing "type" extra fails this check
        // unless TYPE_CARE is itself 0.
        assertEquals(FansFastActivity.TYPE_CARE, care.getIntExtra("type", 0));
        Intent rebate = click(R.id.ll_rebate);
        assertEquals(WebActivity.class.getName(), rebate.getComponent().getClassName());
        // The URL must end with the current token from Util.getToken, which ties the rebate page
        // to the account logged in above.
        assertTrue(rebate.getStringExtra("url").endsWith("personal-page/rebate?comtype=andriod&token=" + Util.getToken(activity)));
        assertEquals("省钱卡", click(R.id.iv_vip).getStringExtra("title"));

        // A second login followed by a rebuilt screen checks that the profile shows the new
        // account's figures and not player001's. "36.00" shows that whole amounts also get two
        // decimals.
        StubServer.login("player002", "pass002");
        openProfile();
        StubServer.until(() -> "月下独酌".equals(text(R.id.tv_nickname)));
        assertEquals("36.00", text(R.id.tv_money));
        assertEquals("1200", text(R.id.tv_gold));
    }
}
