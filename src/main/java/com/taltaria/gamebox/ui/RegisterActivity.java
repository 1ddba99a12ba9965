/*
 * Registers an account. The name and password are checked against ACCOUNT, an SMS code is
 * requested through the static sendCode helper, and all four fields go to the server. sendCode is
 * static and package-visible, so other screens can reuse it with their own phone field, button and
 * code type. When the reply's a is "1", the screen finishes and posts an Account with the name,
 * password and current time on EventBus.
 */
package com.taltaria.gamebox.ui;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/** Registers an account with a phone number and an SMS code, then hands it to the login screen. */
public class RegisterActivity extends BaseFastActivity {
    /**
     * Must be 6 to 12 ASCII letters or digits, anchored at both ends. For example, "abc123"
     * matches, while "abc12" (too short) and "abc_123" (underscore) do not. SafeActivity uses it
     * for new passwords.
     */
    static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    /**
     * Must be a 1 followed by exactly ten digits. For example, "12345678901" matches, while
     * "2345678901" and a 12-digit number do not.
     */
    static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private EditText et_username, et_pwd, et_phone, et_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        et_username = findViewById(R.id.et_username);
        et_pwd = findViewById(R.id.et_pwd);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        // This screen passes code type "1". Other callers of sendCode pass their own type.
        findViewById(R.id.tv_send_code).setOnClickListener(v -> sendCode(this, et_phone, (TextView) v, "1"));
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    /**
     * Asks the server to text a code of the given type to the phone in et_phone. The button counts
     * down a minute and comes back at the end, or at once when the request fails or is refused.
     */
    static void sendCode(BaseActivity activity, EditText et_phone, TextView tv_send_code, String type) {
        if (!PHONE.matcher(et_phone.getText().toString()).matches()) {
            Util.toast(activity, "请输入正确手机号");
            return;
        }
        // The button is disabled before the request, so repeated taps during the countdown cannot
        // send several codes.
        tv_send_code.setEnabled(false);
        // The timer runs 60 000 ms and ticks every 1 000 ms. The label shows whole seconds left by
        // integer division, so 59 999 ms shows "59s".
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_send_code.setEnabled(true);
                tv_send_code.setText("获取验证码");
            }
        }.start();
        NetWork.getInstance().requestYzmUrl(et_phone.getText().toString(), type, new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // cancel stops further ticks, and calling onFinish directly re-enables the button
                // and restores its text at once.
                timer.cancel();
                timer.onFinish();
                Util.toast(activity, "发送失败，请稍后再试");
            }

            @Override
            public void onResponse(YzmResult response) {
                Util.toast(activity, response.getB());
                // The server's message is toasted either way. Any a other than "1" is treated as a
                // refusal and frees the button.
                if (!"1".equals(response.getA())) {
                    timer.cancel();
                    timer.onFinish();
                }
            }
        });
    }

    private void register() {
        String username = et_username.getText().toString();
        String pwd = et_pwd.getText().toString();
        // Only the name and password are validated here. The phone and code are sent as typed and
        // left to the server.
        if (!ACCOUNT.matcher(username).matches() || !ACCOUNT.matcher(pwd).matches()) {
            Util.toast(this, "账号和密码只能由6到12位英文或数字组成");
            return;
        }
        NetWork.getInstance().register(username, pwd, et_phone.getText().toString(), et_code.getText().toString(),
                new OkHttpClientManager.ResultCallback<ABResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Util.toast(RegisterActivity.this, "注册失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(ABResult response) {
                        Util.toast(RegisterActivity.this, response.getB());
                        // The screen closes and the Account is posted only for a of "1". Otherwise
                        // the user stays on the form with the server's message.
                        if ("1".equals(response.getA())) {
                            finish();
                            EventBus.getDefault().post(new Account(username, pwd, System.currentTimeMillis()));
                        }
                    }
                });
    }
}
