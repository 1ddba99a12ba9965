/*
 * Signs a user in either with typed account credentials or by one-tap phone-number authentication,
 * then publishes the session. onCreate opens the Room account store, prefills the fields from the
 * most recent saved account and, through initView and initFastLogin, starts a one-tap token
 * request at once. A token success runs TokenLogin, while the login button validates input and
 * runs a local LoginTask; on a "1" result both copy the user into MyApplication's static fields,
 * persist it through Util, set result 200, post a sticky login EventBean and finish. The database
 * stays open until onDestroy, and EventBus delivers registration results to onRegisterSuccess,
 * which reuses the login button's path.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.room.Room;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;
import com.taltaria.gamebox.view.u8d26u53f7u9009u62e9;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before initView, so the one-tap callbacks and both tasks, which read
     * it, already see this activity.
     */
    private Context context;

    private EditText et_username, et_password;
    /**
     * Captured from the fields at each login click and read later by LoginTask, both on its
     * background thread and in onPostExecute, where password is stored with the account.
     */
    private String username, password;
    /**
     * Built in onCreate with main-thread queries allowed, so every DAO call in this class runs
     * synchronously on the UI thread; closed in onDestroy.
     */
    private AccountDatabase adb;

    private Button btn_forget, btn_register, btn_login;
    private ImageView ivSelect;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Matches one character in the CJK ideograph range; a find() hit anywhere in the account or
     * password rejects it.
     */
    private final Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        EventBus.getDefault().register(this);
        context = this;
        initView();
        adb = Room.databaseBuilder(context, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        // Only the latest account is prefilled; the picker icon is shown only when such an account
        // exists.
        Account recentAccount = adb.accountDao().getRecentAccount();
        if (recentAccount != null) {
            et_username.setText(recentAccount.username);
            et_password.setText(recentAccount.pwd);
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        btn_forget = findViewById(R.id.btn_forget);
        btn_register = findViewById(R.id.btn_register);
        btn_login = findViewById(R.id.btn_login);
        btn_forget.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_pwd);
        ivSelect = findViewById(R.id.iv_select);
        ivSelect.setOnClickListener(this);
        // Runs last, so the one-tap flow starts only after every view above has been found and
        // wired.
        initFastLogin();
    }

    private void initFastLogin() {
        // The listener receives every token result; codes are compared as strings, and any
        // exception while parsing is only printed.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this,
                new TokenResultListener() {
                    @Override
                    public void onTokenSuccess(String json) {
                        log(json);
                        try {
                            TokenRet tokenRet = TokenRet.fromJson(json);
                            if ("600001".equals(tokenRet.getCode())) {
                                // 唤起授权页成功
                                log("唤起授权页成功：" + json);
                            }
                            if ("600000".equals(tokenRet.getCode())) {
                                // 获取token成功
                                new TokenLogin().execute(tokenRet.getToken());
                                // Detached right after starting TokenLogin, so later token results
                                // cannot start a second server login.
                                mPhoneNumberAuthHelper.setAuthListener(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTokenFailed(String s) {
                        // Any failure closes the authorization page, leaving the account form as
                        // the way in.
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        // The click listener and page config are installed before getLoginToken, the final step,
        // requests the page.
        initLoginUI();
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
    }


    private void initLoginUI() {
        // UI的点击事件回调
        mPhoneNumberAuthHelper.setUIClickListener((code, context, jsonObjectString) -> {
            JSONObject jsonObject = null;
            try {
                if (!TextUtils.isEmpty(jsonObjectString)) {
                    jsonObject = new JSONObject(jsonObjectString);
                }
            } catch (JSONException e) {
                // A malformed payload falls back to an empty object, so optBoolean gives false and
                // optString an empty string.
                jsonObject = new JSONObject();
            }
            switch (code) {
                case "700000":
                    // Codes 700000 and 700001 both just close the page.
                    mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                case "700001":
                    mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                case "700002":
                    // Toasts only when the payload's isChecked is false; a missing key also reads
                    // as false, so it toasts then too.
                    if (!jsonObject.optBoolean("isChecked")) {
                        Toast.makeText(context, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "700003":
                    // checkbox状态改变
                    log("checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                    break;
                case "700004":
                    // 点击协议
                    log("点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                    break;
                default:
                    break;
            }
        });
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《" + getString(R.string.app_name) + "隐私协议》", HttpUrl.privacy_url)
                .setPrivacyState(true)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                // 隐藏切换按钮
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                // 状态栏颜色
                .setStatusBarColor(Color.TRANSPARENT)
                .setLightColor(true)
                .setWebNavTextSizeDp(20)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 授权页背景、logo、按钮背景图片自定义
                .setPageBackgroundPath("default_corner_5dp")
                .setLogoImgPath("login_logo")
                .setLogBtnBackgroundPath("bg_download")
                .setSwitchAccHidden(false)
                .create());
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard first for every handled view, including the picker icon.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (v.getId()) {
            case R.id.btn_forget:
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
            case R.id.btn_register:
                startActivityForResult(new Intent(context, RegisterActivity.class), 100);
                break;
            case R.id.btn_login:
                username = et_username.getText().toString();
                password = et_password.getText().toString();
                // Checks run in order and stop at the first failure: empty account, empty
                // password, then each of account and password must be 6 to 12 characters with no
                // match for pat; e.g. "abc12" has 5 characters and fails the account length test.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if ((username.length() < 6 || username.length() > 12) || pat.matcher(username).find()) {
                    Toast.makeText(context, "账号只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                } else if ((password.length() < 6 || password.length() > 12) || pat.matcher(password).find()) {
                    Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Declared inside the click handler but reads the username and password fields,
                // not copies, so both hold whatever the latest click stored.
                class LoginTask extends AsyncTask<Void, Void, RealLoginResult> {

                    @Override
                    protected RealLoginResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(context).requestLoginUrl(username, password, APPUtil.getAgentId(LoginActivity3.this.context));
                    }

                    @Override
                    protected void onPostExecute(RealLoginResult result) {
                        super.onPostExecute(result);
                        // Null is shown as a wrong-password toast; a null status code returns with
                        // no message at all.
                        if (result == null) {
                            Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (result.getA() == null) {
                            return;
                        }
                        // Status "1" is success; the row keyed by the server's username is
                        // inserted or updated with the typed password and the current time.
                        if ("1".equals(result.getA())) {
                            if (result.getC().getUsername() != null) {
                                Account account = new Account(result.getC().getUsername(), password, System.currentTimeMillis());
                                if (adb.accountDao().getAccount(result.getC().getUsername()) == null) {
                                    adb.accountDao().insert(account);
                                } else {
                                    adb.accountDao().updateUser(account);
                                }
                            }
                            Toast.makeText(context, "登陆成功", Toast.LENGTH_SHORT).show();
                            MyApplication.username = result.getC().getUsername();
                            MyApplication.id = result.getC().getId();
                            MyApplication.isLogined = true;
                            MyApplication.role = result.getC().getNicename();
                            MyApplication.headimgurl = result.getC().getAvatar();
                            Util.saveLogin(context, "1", MyApplication.id, MyApplication.username, MyApplication.role, MyApplication.headimgurl);
                            Util.savePwd(context, password);
                            Util.saveToken(context, result.getD());
                            // Result code 200 goes to the caller, and the sticky event also
                            // reaches subscribers that register after this activity finishes.
                            setResult(200);
                            EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                            finish();
                        } else {
                            // Any other status shows the server's message from getB.
                            Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                new LoginTask().execute();
                break;
            case R.id.iv_select:
                // With no stored accounts the icon hides itself instead of opening an empty list.
                if (adb.accountDao().getAllAccount() == null || adb.accountDao().getAllAccount().size() == 0) {
                    ivSelect.setVisibility(View.GONE);
                } else {
                    ivSelect.setSelected(true);
                    // Picking an entry fills both fields without logging in; dismissing the popup
                    // clears the selected state set just above, and the popup is sized to the
                    // username field's width.
                    new u8d26u53f7u9009u62e9(this, account -> {
                        et_username.setText(account.username);
                        et_password.setText(account.pwd);
                    }).addOnDismissListener(popupWindow -> ivSelect.setSelected(false))
                            .setWidth(et_username.getWidth())
                            .showAsDropDown(et_username);
                }
                break;
        }
    }

    /**
     * POSTING runs this on the poster's thread, so the event must be posted from the main thread
     * because it touches views; performClick sends the filled credentials through the same
     * validation and LoginTask as a manual tap.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterSuccess(Account account) {
        et_username.setText(account.username);
        et_password.setText(account.pwd);
        btn_login.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closed after unregistering; the DAO cannot be used after this.
        adb.close();
    }

    /**
     * Inner class so it can use context and mPhoneNumberAuthHelper; strings[0] is the one-tap
     * token passed from onTokenSuccess.
     */
    class TokenLogin extends AsyncTask<String, Void, RealLoginResult> {
        @Override
        protected RealLoginResult doInBackground(String... strings) {
            return GetDataImpl.getInstance(context).loginFast(strings[0]);
        }

        @Override
        protected void onPostExecute(RealLoginResult result) {
            super.onPostExecute(result);
            // 隐藏授权页的加载框
            mPhoneNumberAuthHelper.hideLoginLoading();
            if (result == null) {
                Util.toast(context, "服务器异常，请稍后再试");
                return;
            }
            // Any non-null result shows its message, success or not, and only "1" continues;
            // unlike LoginTask, no account row or password is stored here.
            Util.toast(context, result.getB());
            if ("1".equals(result.getA())) {
                MyApplication.username = result.getC().getUsername();
                MyApplication.id = result.getC().getId();
                MyApplication.isLogined = true;
                MyApplication.role = result.getC().getNicename();
                MyApplication.headimgurl = result.getC().getAvatar();
                Util.saveLogin(context, "1", MyApplication.id, MyApplication.username, MyApplication.role, MyApplication.headimgurl);
                Util.saveToken(context, result.getD());
                setResult(200);
                EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                // The authorization page is closed explicitly before the activity finishes.
                mPhoneNumberAuthHelper.quitLoginPage();
                finish();
            }
        }
    }
}
