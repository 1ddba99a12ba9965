/*
 * Drives the fans list, a person's page, the account safety screen and the settings screen under
 * Robolectric against the stub server. Each test logs in with StubServer.login; the last two first
 * call StubServer.newUser with the same name and password. Screens are read only once a condition
 * given to StubServer.until holds, since their rows and labels follow server answers.
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.ui.post.FansFastActivity;
import com.taltaria.gamebox.ui.post.PersonFastActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Follows and fans, a person's page, account safety and settings. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        // isLogined is static, so it is reset here to stop a login from an earlier test in the
        // same JVM from carrying over.
        MyApplication.isLogined = false;
    }

    @Test
    public void fansOpenTheirPageWithTheirPostsAndTheFollowSwitch() throws Exception {
        StubServer.login("player001", "pass001");
        FansFastActivity fans = Robolectric.buildActivity(FansFastActivity.class).setup().get();
        RecyclerView rv = fans.findViewById(R.id.rv);
        // Two rows are required before row 0 is read; that first row's user has uid 2, as checked
        // further down.
        StubServer.until(() -> rv.getChildCount() >= 2);
        assertEquals("月下独酌", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        rv.getChildAt(0).performClick();
        // Taken as the intent the row click launched; its uid is checked after the refresh, and
        // the intent then opens the person page.
        Intent person = StubServer.nextStarted();

        // a refresh that fails leaves the list empty and shown as empty
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is not public, so reflection is used to fire the refresh listener directly, as
        // a pull gesture would.
        listener.setAccessible(true);
        StubServer.offline();
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(fans.findViewById(R.id.refresh))).onRefresh();
        // The indicator switching off marks the end of the failed refresh; only after that is
        // StubServer.get() called again.
        StubServer.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fans.findViewById(R.id.refresh)).isRefreshing());
        StubServer.get();
        StubServer.until(() -> rv.getChildCount() == 1);
        assertEquals("2", person.getStringExtra("uid"));

        PersonFastActivity page = Robolectric.buildActivity(PersonFastActivity.class, person).setup().get();
        RecyclerView posts = page.findViewById(R.id.rv);
        TextView follow = page.findViewById(R.id.tv_more);
        StubServer.until(() -> posts.getChildCount() == 3);
        // BoxApi's Userexpand/mycomments sets is_care to 1 when the logged-in viewer already
        // follows the uid, so the label starts as followed.
        assertEquals("已关注", follow.getText().toString());
        assertEquals("月下独酌", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        // Userexpand/attention removes a follow that exists, answering with the unfollowed
        // message, and otherwise adds it; the two clicks cover both branches and end with the
        // follow in place again.
        follow.performClick();
        StubServer.until(() -> "关注".equals(follow.getText().toString()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        StubServer.until(() -> "已关注".equals(follow.getText().toString()));
    }

    @Test
    public void aUserWhoFollowsNobodySeesTheEmptyList() throws Exception {
        StubServer.newUser("lonely01", "lonely01");
        StubServer.login("lonely01", "lonely01");
        FansFastActivity care = Robolectric.buildActivity(FansFastActivity.class,
                new Intent().putExtra("type", FansFastActivity.TYPE_CARE)).setup().get();
        RecyclerView rv = care.findViewById(R.id.rv);
        // The single child counts only once the adapter has an empty layout, so the check passes
        // on the empty view and not on a row.
        StubServer.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyLayout() != null && rv.getChildCount() == 1);
        assertEquals("关注", ((TextView) care.findViewById(R.id.navigation_title)).getText().toString());
        assertTrue(((BaseQuickAdapter<?, ?>) rv.getAdapter()).hasEmptyView());
    }

    @Test
    public void safetyChangesThePasswordAndSettingsLogOut() throws Exception {
        StubServer.newUser("safety01", "safety01");
        StubServer.login("safety01", "safety01");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        ((EditText) safe.findViewById(R.id.et_old_pwd)).setText("wrongold");
        ((EditText) safe.findViewById(R.id.et_pwd)).setText("safety02");
        safe.findViewById(R.id.btn_submit).performClick();
        // BoxApi's user/setPass refuses a wrong old password with exactly this message and keeps
        // the stored password.
        StubServer.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) safe.findViewById(R.id.et_old_pwd)).setText("safety01");
        safe.findViewById(R.id.btn_submit).performClick();
        // With the right old password the activity finishes; a fresh login with the new password
        // that returns "1" in its a field then shows the change was stored.
        StubServer.until(safe::isFinishing);
        assertEquals("1", GetDataImpl.getInstance(safe).requestLoginUrl("safety01", "safety02", "").getA());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out must clear the static login flag and leave the saved token as an empty
        // string.
        setting.findViewById(R.id.btn_logout).performClick();
        assertFalse(MyApplication.isLogined);
        assertEquals("", Util.getToken(setting));
    }
}
