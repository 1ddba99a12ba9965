/*
 * Logs the user out. It clears the saved login fields and the token in preferences, resets
 * MyApplication's in-memory user so isLogined checks fail at once, and closes the screen.
 */
package com.taltaria.gamebox.ui;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

/** Settings: log out. */
public class SettingActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // The login flag is saved as "0", which is not "1", so MyApplication.onCreate reads a
            // logged-out state on the next start.
            Util.saveLogin(this, "0", "", "", "", "");
            Util.saveToken(this, "");
            MyApplication.isLogined = false;
            MyApplication.id = "";
            MyApplication.username = "";
            MyApplication.role = "";
            MyApplication.headimgurl = "";
            Util.toast(this, "已退出登录");
            finish();
        });
    }
}
