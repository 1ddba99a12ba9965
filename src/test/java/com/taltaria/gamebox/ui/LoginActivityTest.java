/*
 * Robolectric tests of LoginActivity and the screens it leads to, RegisterActivity and
 * ForgetPwdActivity, against StubServer. The BoxApi that StubServer.get() returns is kept so tests
 * can read back the SMS codes it issued. setUp resets the static login flag and builds a fresh
 * LoginActivity, and tearDown destroys it. The SMS tab is the default, so password tests select
 * tab 1 first. The checks cover validation order and toast texts, what a caller sees after login,
 * the Account row saved in Room, and that a login survives a rerun of MyApplication.onCreate.
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.Room;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.stub.BoxApi;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used to read back the codes StubServer issued, by phone number and code kind.
     */
    private BoxApi server;
    private LoginActivity activity;
    /**
     * Only the activity built in setUp is destroyed by tearDown; activities a test builds itself
     * are left as they are.
     */
    private org.robolectric.android.controller.ActivityController<LoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.get();
        MyApplication.isLogined = false;
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @org.junit.After
    public void tearDown() {
        controller.destroy();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        // Every click in this class goes through StubServer.tap rather than a plain performClick.
        StubServer.tap(activity.findViewById(id));
    }

    @Test
    public void smsLoginSavesTheLoginAndFinishes() throws Exception {
        type(R.id.et_phone_number, "13811112222");
        click(R.id.tv_send_code);
        // The code is issued after the tap returns, so the test waits for a code of kind "4", the
        // kind this screen's SMS login uses.
        StubServer.until(() -> server.smsCode("13811112222", "4") != null);
        // Once a code has been sent, the send button stays disabled; the registration test shows
        // it re-enabling after 60 seconds.
        assertFalse(activity.findViewById(R.id.tv_send_code).isEnabled());
        type(R.id.et_verification_code, server.smsCode("13811112222", "4"));
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_agreement)).setChecked(true);

        // The agreement radio must be checked first, otherwise login stops at the agreement toast
        // checked in the next test.
        click(R.id.b_login);
        StubServer.until(activity::isFinishing);

        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(MyApplication.isLogined);
        assertEquals("13811112222", MyApplication.username);
        assertFalse(Util.getToken(activity).isEmpty());
        // Login posts a sticky EventBean, which by EventBus rules reaches subscribers registered
        // even after the post.
        assertNotNull(EventBus.getDefault().getStickyEvent(EventBean.class));
    }

    @Test
    public void smsLoginChecksEachFieldInOrderAndShowsTheServersMessage() throws Exception {
        // Each click breaks exactly one rule, in this order: an empty phone, a malformed phone
        // ("2381111222" has ten digits and starts with 2), a missing code, and an unchecked
        // agreement. Only then is a request sent, and the server's "验证码错误" comes back for the
        // made-up "000000".
        click(R.id.tv_send_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, "2381111222");
        click(R.id.tv_send_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, "13811113333");
        click(R.id.b_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_verification_code, "000000");
        click(R.id.b_login);
        assertEquals("请勾选《用户协议》《隐私政策》后登录", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_agreement)).setChecked(true);
        click(R.id.b_login);
        StubServer.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginStoresTheAccountAndAWrongPasswordShowsTheServersMessage() throws Exception {
        // newUser returns the phone number bound to the new account; the SMS login of the same
        // account below uses it.
        String phone = StubServer.newUser("tabuser01", "secret01");
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        type(R.id.et_username, "tabuser01");
        type(R.id.et_password, "wrong001");
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_agreement)).setChecked(true);
        click(R.id.b_login);
        StubServer.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.et_password, "secret01");
        click(R.id.b_login);
        StubServer.until(activity::isFinishing);

        // Opens the same database name the screen writes, so the saved row can be read directly.
        AccountDatabase adb = Room.databaseBuilder(activity, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        assertEquals("secret01", adb.accountDao().getAccount("tabuser01").pwd);

        // a later SMS login of the same account keeps its saved password
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This second LoginActivity has no controller in the field, so tearDown does not destroy
        // it.
        type(R.id.et_phone_number, phone);
        click(R.id.tv_send_code);
        StubServer.until(() -> server.smsCode(phone, "4") != null);
        type(R.id.et_verification_code, server.smsCode(phone, "4"));
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_agreement)).setChecked(true);
        click(R.id.b_login);
        StubServer.until(activity::isFinishing);
        // An SMS login carries no password, yet the saved "secret01" must survive it unchanged.
        assertEquals("secret01", adb.accountDao().getAccount("tabuser01").pwd);
    }

    @Test
    public void passwordRulesAreCheckedBeforeAnyRequest() throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        // "abc" has three characters, below the minimum of six. "密码密码密码" has six characters but
        // none are English letters or digits. Each is refused with a toast straight away, without
        // waiting for the server.
        type(R.id.et_username, "abc");
        type(R.id.et_password, "secret01");
        click(R.id.b_login);
        assertEquals("账号只能用6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "abcdef");
        type(R.id.et_password, "密码密码密码");
        click(R.id.b_login);
        assertEquals("密码只能用6到12位英文或数字组成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringLogsInWithTheNewAccount() throws Exception {
        // Built and destroyed first; the last assertion checks that this destroyed screen's
        // username field was not filled by the registration.
        org.robolectric.android.controller.ActivityController<LoginActivity3> closed = Robolectric.buildActivity(LoginActivity3.class).setup().destroy();
        click(R.id.tv_register);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((EditText) register.findViewById(R.id.et_username)).setText("newbie01");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("newpass01");
        ((EditText) register.findViewById(R.id.et_phone)).setText("13822220001");
        register.findViewById(R.id.tv_send_code).performClick();
        // Registration requests codes of kind "1".
        StubServer.until(() -> server.smsCode("13822220001", "1") != null);
        assertFalse(register.findViewById(R.id.tv_send_code).isEnabled());
        // Advancing the main looper by 60 seconds must re-enable the send button, so the resend
        // countdown lasts no longer than that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(register.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) register.findViewById(R.id.et_code)).setText(server.smsCode("13822220001", "1"));
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_agreement)).setChecked(true);

        register.findViewById(R.id.btn_register).performClick();
        // The wait is on the LoginActivity, so a successful registration must also close the login
        // screen behind it, and then the register screen.
        StubServer.until(activity::isFinishing);

        assertTrue(register.isFinishing());
        assertEquals("newbie01", MyApplication.username);
        // a closed account screen takes no part in the login
        assertFalse("newbie01".equals(((EditText) closed.get().findViewById(R.id.et_username)).getText().toString()));
    }

    @Test
    public void forgottenPasswordIsReplacedWithAnSmsCode() throws Exception {
        String phone = StubServer.newUser("forget01", "oldpass01");
        click(R.id.tv_forget_password);
        // The Intent that LoginActivity started is used to build the reset screen, so any extras
        // it passes are exercised.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(phone);
        forget.findViewById(R.id.tv_send_code).performClick();
        // Password reset requests codes of kind "2".
        StubServer.until(() -> server.smsCode(phone, "2") != null);
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.smsCode(phone, "2"));
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("newpass02");
        forget.findViewById(R.id.btn_submit).performClick();
        StubServer.until(forget::isFinishing);

        // The reset is proved by logging in directly through GetDataImpl with the new password;
        // "1" from getA() is the success value, as in the other answers.
        assertEquals("1", GetDataImpl.getInstance(activity).requestLoginUrl("forget01", "newpass02", "").getA());
    }

    @Test
    public void loginStateLastsIntoANewStartAndItsTokenGoesWithRequests() throws Exception {
        StubServer.newUser("lasting1", "lasting1");
        StubServer.login("lasting1", "lasting1");
        // The in-memory login state is cleared after logging in, so only what was stored can bring
        // it back when onCreate runs again.
        MyApplication.isLogined = false;
        MyApplication.username = null;

        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();

        assertTrue(MyApplication.isLogined);
        assertEquals("lasting1", MyApplication.username);
        // The user request passes empty arguments, yet the answer must name lasting1, the account
        // whose stored login onCreate restored.
        assertEquals("lasting1", GetDataImpl.getInstance(app).requestUserUrl("", "").getC().getUinfo().getLogin());
    }
}
