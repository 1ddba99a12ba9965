/*
 * Shows a web page in a WebView under a title bar, where the intent's "title" extra decides
 * whether the bar is shown and what the right-hand tv_more label says. The page URL is the
 * intent's "url" extra with the agent id appended as pid, and a token cookie is set for it before
 * it loads. Tapping tv_more loads a record page for the current title and saves old_title, so the
 * back button can restore the label when the WebView goes back. The WebViewClient keeps same-host
 * http(s) links inside the WebView and hands every other link to an ACTION_VIEW intent. It also
 * dismisses the wait dialog when a page finishes and closes the activity on two payment-related
 * URLs.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.VipStatus;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.web.AndroidInterface;
import com.taltaria.gamebox.web.MyWebChromeClient;

public class WebActivity extends BaseActivity
{

    private RelativeLayout rl_title;

    private ImageView iv_back;

    private TextView navigation_title, tv_more;

    private String title;

    /**
     * Set to title when tv_more switches to a record page; once non-null, each back step that
     * stays inside the WebView restores it as the bar text.
     */
    private String old_title;

    /**
     * Holds the initial page URL, and is later overwritten by the tv_more handler with a record
     * URL, or with "" when the title has none.
     */
    private String url = "";

    private WaitDialog waitDialog;

    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_c);
        rl_title = findViewById(R.id.rl_title);
        iv_back = findViewById(R.id.iv_back);
        navigation_title = findViewById(R.id.navigation_title);
        tv_more = findViewById(R.id.tv_more);
        waitDialog = new WaitDialog(this);
        // Shown before anything loads and dismissed only in onPageFinished, so it covers the first
        // page load.
        waitDialog.show();

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url") + "&pid=" + APPUtil.getAgentId(this);

        // An empty title hides the whole bar, but the branches below still set the hidden tv_more
        // label.
        if (title.equals("")) {
            rl_title.setVisibility(View.GONE);
        }
        // Each recognised title makes tv_more visible with its own label, and that label later
        // becomes the bar text when it is tapped. An unrecognised title leaves tv_more as the
        // layout defines it.
        if (title.equals("问题反馈")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("反馈记录");
        } else if (title.equals("小号回收")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("回收记录");
        } else if (title.equals("金币商城")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("兑换记录");
        } else if (title.equals("试玩任务")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("试玩记录");
        } else if (title.equals("申请返利")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("返利记录");
        } else if (title.equals("省钱卡")) {
            tv_more.setVisibility(View.VISIBLE);
            //查询开通时间
            new AsyncTask<Void, Void, VipStatus>() {
                @Override
                protected VipStatus doInBackground(Void... voids) {
                    return GetDataImpl.getInstance(WebActivity.this).getVipStatus();
                }

                @Override
                protected void onPostExecute(VipStatus vipStatus) {
                    super.onPostExecute(vipStatus);
                    if (vipStatus != null) {
                        // The end time plus a suffix is shown only when getMonthcard() is 1. Any
                        // other value shows the not-opened text.
                        tv_more.setText(vipStatus.getMonthcard() == 1 ? vipStatus.getEndtime() + "到期" : "暂未开通");
                    }
                }
            }.execute();
        } else if (title.equals("金币兑换")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("金币余额");
        } else if (title.equals("游戏试玩")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("试玩记录");
        } else if (title.equals("账号交易")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("交易记录");
        } else if (title.equals("积分换好礼")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("兑换记录");
        } else if (title.equals("大额好劵")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("抵扣劵");
        } else if (title.equals("领劵中心")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("我的抵扣劵");
        }

        navigation_title.setText(title);

        iv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Going back inside the WebView restores the saved bar text and shows tv_more
                // again. With no history left, the activity closes. old_title is never cleared, so
                // later back steps reapply it as well.
                if (wv.canGoBack()) {
                    wv.goBack();
                    if (old_title != null) {
                        navigation_title.setText(old_title);
                        tv_more.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clearing url first means that a title with no record page reaches the empty
                // check below and stops without loading anything.
                url = "";
                if (title.equals("省钱卡")) {
                    return;
                }
                if (title.equals("问题反馈")) {
                    url = "https://portal.example/#/personal-page/feedback/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("小号回收")) {
                    url = "https://portal.example/#/personal-page/recycle/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("金币商城") || title.equals("积分换好礼")) {
                    url = "https://portal.example/#/personal-page/shop/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("试玩任务") || title.equals("游戏试玩")) {
                    url = "https://portal.example/#/personal-page/trygame/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("申请返利")) {
                    url = "https://portal.example/#/personal-page/rebate/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("金币兑换")) {
                    // This title opens the same record path as the recycle title above.
                    url = "https://portal.example/#/personal-page/recycle/record?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("大额好劵")) {
                    url = "https://portal.example/#/coupon/mycoupon/notexpired?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                else if (title.equals("领劵中心")) {
                    url = "https://portal.example/#/coupon/mycoupon/notexpired?comtype=andriod&token="
                            + Util.getToken(WebActivity.this);
                }
                if (url.equals("")) {
                    return;
                }
                // The agent id is appended in the same way as for the initial URL.
                url = url + "&pid=" + APPUtil.getAgentId(WebActivity.this);
                // The title field itself does not change, so old_title always equals title. The
                // tapped label becomes the bar text, and tv_more is hidden so it cannot be tapped
                // again until back restores it.
                old_title = title;
                navigation_title.setText(tv_more.getText().toString());
                tv_more.setVisibility(View.GONE);
                wv.loadUrl(url);
            }
        });

        wv = findViewById(R.id.wv);

        // The cookie has to be in place before the first loadUrl so the first request carries the
        // token. The boolean result is ignored here.
        syncCookie(url, "token=" + Util.getToken(this));

        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);

        wv.setWebChromeClient(new MyWebChromeClient(this));

        // Only the overrides below that do more than call super change the WebView's default
        // behaviour.
        wv.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event)
            {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event)
            {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // the default handling cancels the load on an invalid certificate
                super.onReceivedSslError(view, handler, error);
            }

            // The host is compared with the raw "url" extra, not with the current page. A
            // same-host http or https link returns false, so the WebView loads it itself. Every
            // other link, including other schemes, goes to ACTION_VIEW, and returning true stops
            // the WebView from loading it. If no app can handle the intent, the exception is
            // swallowed and the tap does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url)
            {
                //如果是本站的网页，自己处理，这里的页面可以调用 android 接口
                if ((url.startsWith("http:") || url.startsWith("https:"))
                        && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    return false;
                }
                //不是自己的类型，就交给符合要求的调用者
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    //忽略异常信息。
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                try
                {
                    // This checks wv.getUrl() rather than the url parameter, and the try/catch
                    // covers any exception thrown while reading or matching it.
                    if (wv.getUrl().contains("h5/cashierPay.htm") || wv.getUrl().contains("queryordertz.asp")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // The null and isShowing checks let this run on every later page finish without
                // repeating the dismiss.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // Unlike onPageStarted, this check has no try/catch around wv.getUrl().
                if (wv.getUrl().contains("queryordertz.asp")) {
                    finish();
                }
            }
        });

        wv.loadUrl(url);

        wv.addJavascriptInterface(new AndroidInterface(this), "android");

    }

    /**
     * 同步一下cookie
     */
    public boolean syncCookie(String url, String cookie)
    {
        // Before Lollipop, CookieSyncManager must be created before CookieManager is used. It
        // returns true when the store holds any cookie for url after the set, not necessarily the
        // one just added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        String newCookie = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(newCookie);
    }

}
