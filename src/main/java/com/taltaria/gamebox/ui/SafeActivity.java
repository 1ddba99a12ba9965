/*
 * Shows the logged-in name from MyApplication and changes the password. The new password must
 * match RegisterActivity.ACCOUNT, and the old one is sent as typed. Only a successful reply stores
 * the new password through Util.savePwd and closes the screen.
 */
package com.taltaria.gamebox.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

/** The account and a password change. */
public class SafeActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_account)).setText("账号：" + MyApplication.username);
        EditText et_old_pwd = findViewById(R.id.et_old_pwd);
        EditText et_pwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String pwd = et_pwd.getText().toString();
            // The new password follows the same 6-to-12 letters-or-digits rule as registration.
            // The old password is not checked locally.
            if (!RegisterActivity.ACCOUNT.matcher(pwd).matches()) {
                Util.toast(this, "密码只能由6到12位英文或数字组成");
                return;
            }
            NetWork.getInstance().setPassword(et_old_pwd.getText().toString(), pwd, new OkHttpClientManager.ResultCallback<ABResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(SafeActivity.this, "修改失败，请稍后再试");
                }

                @Override
                public void onResponse(ABResult response) {
                    Util.toast(SafeActivity.this, response.getB());
                    // The password is saved only for a of "1". A refused change leaves the stored
                    // password as it was and keeps the screen open.
                    if ("1".equals(response.getA())) {
                        Util.savePwd(SafeActivity.this, pwd);
                        finish();
                    }
                }
            });
        });
    }
}
