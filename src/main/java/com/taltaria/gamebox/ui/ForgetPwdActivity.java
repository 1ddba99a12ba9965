/*
 * Password reset by SMS. The user requests a code for the phone number, then submits the phone,
 * code and new password. The password is checked locally against RegisterActivity.ACCOUNT before
 * any request, and the screen closes only when the server's a field is "1".
 */
package com.taltaria.gamebox.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

/** Sets a new password for the account of a phone number, proven by an SMS code. */
public class ForgetPwdActivity extends BaseFastActivity {
    private EditText et_phone, et_code, et_pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_pwd = findViewById(R.id.et_pwd);
        // sendCode receives this activity, the phone field, the tapped TextView and the type "2".
        findViewById(R.id.tv_send_code).setOnClickListener(v -> RegisterActivity.sendCode(this, et_phone, (TextView) v, "2"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the password is checked here; phone and code are sent exactly as typed, without
        // trimming.
        if (!RegisterActivity.ACCOUNT.matcher(et_pwd.getText().toString()).matches()) {
            Util.toast(this, "密码只能由6到12位英文或数字组成");
            return;
        }
        NetWork.getInstance().forgetPassword(et_phone.getText().toString(), et_code.getText().toString(), et_pwd.getText().toString(),
                new OkHttpClientManager.ResultCallback<ABResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network and parse failures show a fixed message. Refusals from the
                        // server arrive in onResponse instead.
                        Util.toast(ForgetPwdActivity.this, "修改失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(ABResult response) {
                        // The server's message b is shown in every case. Only a equal to "1"
                        // closes the screen, and any other value leaves the form open for another
                        // try.
                        Util.toast(ForgetPwdActivity.this, response.getB());
                        if ("1".equals(response.getA())) finish();
                    }
                });
    }
}
