/*
 * Robolectric tests of MainActivity's two welfare tabs. The first opens the native welfare tab,
 * then checks its header and the screens its entries start. The second opens the web welfare
 * centre and takes the JavaScript bridge registered under "android" from the shadowed WebView. It
 * calls the bridge's methods directly, as page script would, to run a real-name dialog through a
 * rejected and an accepted ID number, and then a game-detail jump. Login state comes from
 * StubServer and from static MyApplication fields, which setUp resets.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        MyApplication.isLogined = false;
    }

    /**
     * The target tab builds its views only after the click, so each caller passes a view that
     * exists only on that tab, and the wait holds until it appears.
     */
    private void open(int tab, int view) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        StubServer.until(() -> activity.findViewById(view) != null);
    }

    @Test
    public void welfareTabShowsTheUserAndOpensItsEntries() throws Exception {
        StubServer.login("player002", "pass002");
        // The assertion below expects tv_nickname to show exactly this static role value, so it is
        // set before the tab opens.
        MyApplication.role = "月下独酌";
        open(R.id.rb_welfare, R.id.tv_nickname);
        assertEquals("月下独酌", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("福利", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The user row is expected to open SafeActivity.
        StubServer.tap(activity.findViewById(R.id.ll_user));
        assertEquals(SafeActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());
        StubServer.tap(activity.findViewById(R.id.iv_sign_in));
        Intent web = StubServer.nextStarted();
        assertEquals("签到好礼", web.getStringExtra("title"));
        // The sign-in page URL must carry the token of the account logged in above.
        assertTrue(web.getStringExtra("url").endsWith("task/signin?comtype=andriod&token=" + Util.getToken(activity)));
    }

    @Test
    public void welfareCentreLoadsItsPageAndItsBridgeChecksTheRealName() throws Exception {
        // A newly created account is used, so the real-name flow starts from an account that no
        // other test has verified.
        StubServer.newUser("realname1", "realname1");
        StubServer.login("realname1", "realname1");
        open(R.id.rb_welfare_center, R.id.webview);
        WebView web = activity.findViewById(R.id.webview);
        // getLastLoadedUrl reports what the fragment asked the WebView to load; it must end with
        // the pid and the current token.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("fulicenter-andriod-page?comtype=andriod&pid=box001&token=" + Util.getToken(activity)));
        // The cast only works if the fragment registered a WebWelfareFragment.JsInterface under
        // the name "android". Calling it here bypasses the page's script entirely.
        WebWelfareFragment.JsInterface bridge = (WebWelfareFragment.JsInterface) shadowOf(web).getJavascriptInterface("android");

        bridge.vuecallAndroid("gosmrz");
        // The dialog is expected after the bridge call returns, so the test waits until one is
        // showing.
        StubServer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_number)).setText("110105194912310021");
        form.findViewById(R.id.btn_submit).performClick();
        // The two numbers differ only in their last character. The first is expected to be refused
        // with this toast, after which a replacement dialog appears.
        StubServer.until(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Comparing against form makes the wait skip the dialog that was just submitted and hold
        // out for the new one.
        StubServer.until(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());

        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_name)).setText("张三");
        ((EditText) again.findViewById(R.id.et_number)).setText("11010519491231002X");
        again.findViewById(R.id.btn_submit).performClick();
        StubServer.until(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // A third dialog follows the success toast, and it carries the verified state.
        StubServer.until(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        Dialog verified = ShadowDialog.getLatestDialog();
        // The verified dialog shows the name and number on one line and hides its submit button,
        // so nothing can be resubmitted from it.
        assertEquals("已实名认证：张三 11010519491231002X", ((TextView) verified.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, verified.findViewById(R.id.btn_submit).getVisibility());

        // The game-detail call passes its argument through unchanged as the "gid" string extra of
        // GameDetailActivity.
        bridge.vuecallAndroidGameDetail("5");
        Intent game = StubServer.nextStarted();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("5", game.getStringExtra("gid"));
    }
}
