/*
 * Robolectric tests of LoginActivity3. They cover password login with a wrong and then a right
 * password, prefilling from accounts saved in the Room database "Account", and a one-click login
 * that runs when the system property gatewayauth.phone is set. Each test builds its own controller
 * through start(). tearDown destroys it and clears the property, so the one-click path only runs
 * in the test that sets it.
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.room.Room;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.util.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivity3Test {
    /**
     * Held in a field so tearDown can destroy the activity the test started. Every test calls
     * start, because tearDown dereferences this field.
     */
    private org.robolectric.android.controller.ActivityController<LoginActivity3> controller;

    private LoginActivity3 start() {
        controller = Robolectric.buildActivity(LoginActivity3.class).setup();
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        MyApplication.isLogined = false;
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not take the one-click path.
        System.clearProperty("gatewayauth.phone");
        controller.destroy();
    }

    @Test
    public void passwordLoginLogsInAndAWrongPasswordShowsTheServersMessage() throws Exception {
        StubServer.newUser("l3user01", "l3pass01");
        LoginActivity3 activity = start();
        ((EditText) activity.findViewById(R.id.et_username)).setText("l3user01");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("l3wrong1");
        activity.findViewById(R.id.btn_login).performClick();
        // After a wrong password the screen shows the server's message and stays open, so the same
        // activity can retry.
        StubServer.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_pwd)).setText("l3pass01");
        activity.findViewById(R.id.btn_login).performClick();
        // Finishing is the signal that the login went through; the result code set for the caller
        // is then checked to be 200.
        StubServer.until(activity::isFinishing);

        assertTrue(MyApplication.isLogined);
        assertEquals(200, shadowOf(activity).getResultCode());
    }

    @Test
    public void savedAccountsPrefillAndThePickerFillsBothFields() {
        // Opens the same database name the screen reads. allowMainThreadQueries lets the two
        // inserts finish before start() builds the screen.
        AccountDatabase adb = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AccountDatabase.class, "Account").allowMainThreadQueries().build();
        // The third argument orders the accounts: the one with 2, "recent01", is expected to
        // prefill the form, and the one with 1, "older001", is expected at row 1 of the picker.
        adb.accountDao().insert(new Account("older001", "olderpw1", 1));
        adb.accountDao().insert(new Account("recent01", "recentp1", 2));
        LoginActivity3 activity = start();

        assertEquals("recent01", ((EditText) activity.findViewById(R.id.et_username)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_select).getVisibility());

        activity.findViewById(R.id.iv_select).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup rows = (android.view.ViewGroup) popup.getContentView();
        // The picker's rows are expected as direct TextView children of the popup's content view.
        assertEquals("older001", ((TextView) rows.getChildAt(1)).getText().toString());
        // Picking a row must fill both the username and the password and close the popup.
        rows.getChildAt(1).performClick();

        assertEquals("older001", ((EditText) activity.findViewById(R.id.et_username)).getText().toString());
        assertEquals("olderpw1", ((EditText) activity.findViewById(R.id.et_pwd)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void oneClickLoginHandsTheCarrierTokenToTheServer() {
        // Set before start() so the one-click attempt sees it during setup. The number must end up
        // as MyApplication.username once the screen finishes.
        System.setProperty("gatewayauth.phone", "13933334444");
        LoginActivity3 activity = start();
        StubServer.until(activity::isFinishing);

        assertEquals("13933334444", MyApplication.username);
    }

    @Test
    public void withoutAPhoneNumberTheFormStaysUsable() {
        LoginActivity3 activity = start();
        // Startup work gets its turn with no phone number set. The form must then still validate
        // normally: an empty username gives "请输入账号" and the screen stays open.
        StubServer.until(() -> true);
        activity.findViewById(R.id.btn_login).performClick();

        assertFalse(activity.isFinishing());
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }
}
