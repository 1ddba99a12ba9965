/*
 * Runs the login screen, which offers SMS-code login on tab 0 and username/password login on tab
 * 1. The selected tab is held in passwordLogin, which decides which inputs login() validates and
 * which server call it makes. A valid phone number starts a 60-second resend countdown and
 * requests a code. A login runs the server call in an AsyncTask; on success it stores the account
 * in Room, fills MyApplication's static login fields, saves login data, password and token through
 * Util, posts a sticky login event and finishes with result 200. A registration event switches to
 * the password tab and clicks login with the new credentials, and onDestroy() releases the timer,
 * the EventBus registration and the database.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.Room;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 登录界面
 */

public class LoginActivity extends MyBaseActivity {

    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.rb_agreement)
    RadioButton rb_agreement;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_phone_number)
    LinearLayout ll_phone_number;
    @BindView(R.id.ll_verification_login)
    LinearLayout ll_verification_login;
    @BindView(R.id.ll_username)
    LinearLayout ll_username;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.b_login)
    Button b_login;
    /**
     * False selects the SMS-code branch of login() and true selects the username/password branch.
     * Only the tab listener changes it, so it is false until a tab selection sets it.
     */
    private boolean passwordLogin;
    /**
     * Holds the running resend countdown so that sendCode's error callback and onDestroy can stop
     * it; each valid send-code click replaces it with a new timer.
     */
    private CountDownTimer timer;

    //账户的数据库
    private AccountDatabase adb;
    /**
     * Recompiled to the same phone-number pattern before each use in onViewClicked and login, so
     * its value never carries over between calls.
     */
    private Pattern pattern; // 正则表达式
    private Matcher matcher; // 正则表达式
    /**
     * Matches any single character in the Unicode range 4E00–9FA5 (CJK ideographs); find() on it
     * rejects usernames or passwords containing at least one such character.
     */
    private final Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 布局文件对应的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 获取上一个页面数据 一般用来获取上一个页面数据
     */
    @Override
    protected void onEvent() {
        // Applies the same transparent status bar with dark icons that init() applies again.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 用来初始化控件
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The Room database built after this allows main-thread queries because the DAO reads and
        // writes in the login callbacks run in onPostExecute, which is on the UI thread; without
        // that option Room throws on those calls.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        //创建数据库
        adb = Room.databaseBuilder(LoginActivity.this, AccountDatabase.class, "Account")
                .allowMainThreadQueries()
                .build();
        // Registration is needed for onRegisterSuccess to receive Account events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Only selection matters here; reselecting the current tab leaves the layout and
        // passwordLogin as they are.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the phone number, code input and explanation text and hides the
                // username/password rows.
                if (tab.getPosition() == 0) {
                    passwordLogin = false;
                    ll_phone_number.setVisibility(View.VISIBLE);
                    ll_verification_login.setVisibility(View.VISIBLE);
                    tv_explain.setVisibility(View.VISIBLE);
                    ll_username.setVisibility(View.GONE);
                    ll_password.setVisibility(View.GONE);
                } else {
                    // Any other tab position shows the username and password rows and hides the
                    // SMS-code inputs.
                    passwordLogin = true;
                    ll_phone_number.setVisibility(View.GONE);
                    ll_verification_login.setVisibility(View.GONE);
                    tv_explain.setVisibility(View.GONE);
                    ll_username.setVisibility(View.VISIBLE);
                    ll_password.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 注册成功后自动登录
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterSuccess(Account account) {
        // Selecting tab 1 first runs the tab listener, which sets passwordLogin to true, so the
        // click below takes the password branch of login(); if tab 1 is already selected the flag
        // is already true.
        tab.getTabAt(1).select();
        et_username.setText(account.username);
        et_password.setText(account.pwd);
        // The click goes through the same validation as a manual login, so credentials outside
        // 6–12 characters or an unticked agreement box stop the automatic login with a toast.
        b_login.performClick();
    }

    @OnClick({R.id.b_login, R.id.iv_back, R.id.tv_forget_password, R.id.tv_register, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b_login:
                login();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.tv_register:
                // Register is started with request code 100; a successful registration also
                // arrives here through onRegisterSuccess.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 100);
                break;
            case R.id.tv_send_code:
                // Accepts exactly 11 digits starting with 1, e.g. "13800000000" matches while
                // "2380000000" or a 10-digit number does not.
                pattern = Pattern.compile("^1[0-9]{10}$");
                matcher = pattern.matcher(et_phone_number.getText().toString());
                // The empty case is tested first so a blank field gets its own message instead of
                // the format error.
                if ("".equals(et_phone_number.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!matcher.matches()) {
                    Toast.makeText(LoginActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Counts down 60 000 ms in 1 000 ms steps, starting before the request is sent
                    // so the label is locked at once.
                    timer = new CountDownTimer(1 * 60 * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the fraction, e.g. 45 300 ms left shows
                            // "45s".
                            String value = millisUntilFinished / 1000 + "s";
                            // Disabling the label on every tick blocks further sends while the
                            // countdown runs; onFinish re-enables it.
                            tv_send_code.setEnabled(false);
                            tv_send_code.setText(value);
                        }

                        @Override
                        public void onFinish() {
                            tv_send_code.setEnabled(true);
                            tv_send_code.setText("获取验证码");
                        }
                    }.start();//开启计时器
                    // Runs after timer is assigned, because sendCode's error callback dereferences
                    // timer.
                    sendCode();
                }
                break;
        }
    }

    private void sendCode() {
        // The request is asynchronous; only its failure is handled, by resetting the countdown.
        NetWork.getInstance().requestYzmUrl(et_phone_number.getText().toString(), "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // cancel() stops the ticks but does not call onFinish, so onFinish is invoked
                // directly to re-enable the label and restore its text for an immediate retry.
                timer.cancel();
                timer.onFinish();
                Toast.makeText(LoginActivity.this, "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            // On success nothing changes, so the countdown keeps running and blocks resends until
            // it ends.
            @Override
            public void onResponse(YzmResult yzmResult) {
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // The matcher is built on every login, but only the SMS branch reads it.
        pattern = Pattern.compile("^1[0-9]{10}$");
        matcher = pattern.matcher(et_phone_number.getText().toString());
        // Checks run in order (empty phone, bad format, empty code, unticked agreement) and stop
        // at the first failure with a toast.
        if (!passwordLogin) {
            if (et_phone_number.getText().toString().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            } else if (!matcher.matches()) {
                Toast.makeText(LoginActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            } else if (et_verification_code.getText().toString().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (!rb_agreement.isChecked()) {
                Toast.makeText(LoginActivity.this, "请勾选《用户协议》《隐私政策》后登录", Toast.LENGTH_SHORT).show();
            } else {
                new AsyncTask<Void, Void, RealLoginResult>() {
                    @Override
                    protected RealLoginResult doInBackground(Void... params) {
                        // Runs the login request synchronously off the UI thread; its result,
                        // possibly null, goes to onPostExecute on the UI thread.
                        return GetDataImpl.getInstance(LoginActivity.this).requestSmsLoginUrl(et_phone_number.getText().toString(), et_verification_code.getText().toString(), APPUtil.getAgentId(LoginActivity.this));
                    }

                    @Override
                    protected void onPostExecute(RealLoginResult realLoginResult) {
                        super.onPostExecute(realLoginResult);
                        // A null result ends the attempt with a toast; a null status code below
                        // ends it without any message.
                        if (realLoginResult == null) {
                            Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (realLoginResult.getA() == null) {
                            return;
                        }
                        // Status "1" is success; any other status shows the server message from
                        // getB().
                        if ("1".equals(realLoginResult.getA())) {
                            // 验证码登录没有密码，保留已保存的密码
                            Account saved = adb.accountDao().getAccount(realLoginResult.getC().getUsername());
                            // SMS login supplies no password, so the row keeps the stored
                            // password, or "" when none is stored; an existing row is updated with
                            // a new timestamp, otherwise a new one is inserted.
                            if (realLoginResult.getC().getUsername() != null) {
                                Account account = new Account(realLoginResult.getC().getUsername(), saved == null ? "" : saved.pwd, System.currentTimeMillis());
                                if (saved == null) {
                                    adb.accountDao().insert(account);
                                } else {
                                    adb.accountDao().updateUser(account);
                                }
                            }
                            Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            // These static fields hold the signed-in session for the rest of the
                            // app and are set before Util.saveLogin copies them to storage.
                            MyApplication.username = realLoginResult.getC().getUsername();
                            MyApplication.id = realLoginResult.getC().getId();
                            MyApplication.isLogined = true;
                            MyApplication.isrealname = realLoginResult.getC().getIsrealname();
                            MyApplication.role = realLoginResult.getC().getNicename();
                            MyApplication.headimgurl = realLoginResult.getC().getAvatar();
                            Util.saveLogin(LoginActivity.this, "1",
                                    MyApplication.id, MyApplication.username, MyApplication.role, MyApplication.headimgurl);
                            //保存密码
                            Util.savePwd(LoginActivity.this, saved == null ? "" : saved.pwd);
                            // getD() from the response is stored as the session token.
                            Util.saveToken(LoginActivity.this, realLoginResult.getD());
                            // Result 200 tells a caller that started this screen for a result that
                            // login succeeded.
                            setResult(200);
                            // Posted sticky so subscribers that register after this screen
                            // finishes still receive the login event.
                            EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, realLoginResult.getB(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // These overrides only call the superclass and add no behaviour.
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected void onProgressUpdate(Void... values) {
                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onCancelled(RealLoginResult realLoginResult) {
                        super.onCancelled(realLoginResult);
                    }

                    @Override
                    protected void onCancelled() {
                        super.onCancelled();
                    }
                }.execute();
            }
        } else {
            // Password checks run in order: empty username, empty password, username rules,
            // password rules, agreement; the first failure shows its toast and stops.
            if (et_username.getText().toString().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
            } else if (et_password.getText().toString().equals("")) {
                Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            } else if (et_username.getText().toString().length() < 6 || et_username.getText().toString().length() > 12 || pat.matcher(et_username.getText().toString()).find()) {
                Toast.makeText(LoginActivity.this, "账号只能用6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
            } else if (et_password.getText().toString().length() < 6 || et_password.getText().toString().length() > 12 || pat.matcher(et_password.getText().toString()).find()) {
                Toast.makeText(LoginActivity.this, "密码只能用6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
            } else if (!rb_agreement.isChecked()) {
                Toast.makeText(LoginActivity.this, "请勾选《用户协议》《隐私政策》后登录", Toast.LENGTH_SHORT).show();
            } else {
                new AsyncTask<Void, Void, RealLoginResult>() {
                    @Override
                    protected RealLoginResult doInBackground(Void... params) {
                        // Same background request pattern as the SMS branch, but it sends the
                        // typed username and password.
                        return GetDataImpl.getInstance(LoginActivity.this).requestLoginUrl(et_username.getText().toString(), et_password.getText().toString(), APPUtil.getAgentId(LoginActivity.this));
                    }

                    @Override
                    protected void onPostExecute(RealLoginResult realLoginResult) {
                        super.onPostExecute(realLoginResult);
                        if (realLoginResult == null) {
                            Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (realLoginResult.getA() == null) {
                            return;
                        }
                        if ("1".equals(realLoginResult.getA())) {
                            if (realLoginResult.getC().getUsername() != null) {
                                // Here the typed password is stored with the account, replacing
                                // any earlier stored password for that username.
                                Account account = new Account(realLoginResult.getC().getUsername(), et_password.getText().toString(), System.currentTimeMillis());
                                if (adb.accountDao().getAccount(realLoginResult.getC().getUsername()) == null) {
                                    adb.accountDao().insert(account);
                                } else {
                                    adb.accountDao().updateUser(account);
                                }
                            }
                            Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            MyApplication.username = realLoginResult.getC().getUsername();
                            MyApplication.id = realLoginResult.getC().getId();
                            MyApplication.isLogined = true;
                            MyApplication.isrealname = realLoginResult.getC().getIsrealname();
                            MyApplication.role = realLoginResult.getC().getNicename();
                            MyApplication.headimgurl = realLoginResult.getC().getAvatar();
                            Util.saveLogin(LoginActivity.this, "1",
                                    MyApplication.id, MyApplication.username, MyApplication.role, MyApplication.headimgurl);
                            //保存密码
                            Util.savePwd(LoginActivity.this, et_password.getText().toString());
                            Util.saveToken(LoginActivity.this, realLoginResult.getD());
                            setResult(200);
                            EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                            // Unlike the SMS branch, password login also posts the sticky string
                            // "flag" for subscribers to that type.
                            EventBus.getDefault().postSticky("flag");
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, realLoginResult.getB(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the label after the activity is gone; the
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }

        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // The Room database is closed last, after the login callbacks can no longer be reached
        // through EventBus.
        adb.close();
    }
}
