/*
 * Hosts the welfare-centre web page in a WebView and lets that page call back into the app through
 * a JavaScript bridge named "android". Each resume reloads the start page with the agent id and
 * token as query parameters, and the back bar is shown only when the WebView has history. Through
 * the bridge the page can open a game detail screen, or, with the "gosmrz" message, start identity
 * checking: isBinding fetches the user record and shows IdentifyDialog either as already verified
 * or as a form whose submit calls identify. identify sends the name and number, then runs
 * isBinding again so the dialog shows the new state.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.IdentifyDialog;
import com.taltaria.gamebox.domain.CheckResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

public class WebWelfareFragment extends Fragment {

    private WebView webview;
    private ImageView iv_back;
    private LinearLayout ll_title;
    private View view;
    private String TAG = "WebWelfareFragment";
    /**
     * Latest user record from isBinding, handed to the verified dialog.
     */
    private MyResult myResult;
    private static boolean flag;

    @Override
    public void onResume() {
        // webview is assigned in onCreateView, which runs before onResume, so it is set here; each
        // resume starts again from the welfare start page.
        super.onResume();
        //每次回到页面时重新加载福利中心首页
        webview.loadUrl(APPUtil.Weburl + "fulicenter-andriod-page?comtype=andriod&pid=" + APPUtil.getAgentId(getActivity()) + "&token=" + Util.getToken(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against container without attaching, so the root gets the container's layout
        // params.
        view = inflater.inflate(R.layout.fragment_web_welfare, container, false);
        webview = view.findViewById(R.id.webview);
        ll_title = view.findViewById(R.id.ll_title);
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back acts only when the WebView has history; otherwise the tap does nothing.
                if (webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);             //设置支持JS


        webview.getSettings().setLoadsImagesAutomatically(true);      //打开网页时自动加载图片
        webview.getSettings().setAppCacheEnabled(false);             //关闭AppCache缓存
        webview.getSettings().setDomStorageEnabled(true);            //支持页面localstorage设置
        // Only methods marked @JavascriptInterface on JsInterface can be called from the page, and
        // WebView runs them on its own background thread, not the main thread.
        webview.addJavascriptInterface(new JsInterface(), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                super.onReceivedSslError(view, handler, e);
                // Cancelling stops the load on any certificate error instead of continuing.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //加载完成后触发的方法
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //首页不能后退时隐藏顶部后退栏
                if (webview.canGoBack()) {
                    ll_title.setVisibility(View.VISIBLE);
                } else {
                    ll_title.setVisibility(View.GONE);
                }

            }

            //拦截页面内的链接跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, and this client
                // does not load it either, so in-page link taps do not navigate.
                return true;
            }
        });


        return view;
    }

    /**
     * Public so the bridge can call it; each call makes a fresh request and shows a new dialog.
     */
    public void isBinding() {
        if (!MyApplication.isLogined) {
            return;
        }
        new AsyncTask<Void, Void, MyResult>() {

            @Override
            protected MyResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(getActivity()).requestUserUrl(MyApplication.username, APPUtil.getAgentId(getActivity()));
            }

            @Override
            protected void onPostExecute(MyResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                if (result.getC() != null) {
                    myResult = result;
                    // A non-empty id card value counts as already bound and shows the verified
                    // dialog with the record; an empty one shows the entry form.
                    if (!result.getC().getId_card().equals("")) {//已绑定
                        new IdentifyDialog(getActivity()).setIdentified(true, myResult).show();
                    } else {
                        IdentifyDialog dialog = new IdentifyDialog(getActivity());
                        // The form's submit forwards the entered name and number to identify.
                        dialog.setListener((name, number) -> identify(name, number));
                        dialog.show();
                    }
                }
            }

        }.execute();
    }

    private void identify(String name, String number) {
        new AsyncTask<Void, Void, CheckResult>() {
            @Override
            protected CheckResult doInBackground(Void... voids) {
                // The server call takes the user id, then number, then name, the reverse of the
                // listener's (name, number) order.
                return GetDataImpl.getInstance(getActivity()).setAuthentication(MyApplication.id, number, name);
            }

            @Override
            protected void onPostExecute(CheckResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    Util.toast(getActivity(), "后台好像开小差了，请稍后再试");
                    return;
                }
                // The server's message is shown first, then isBinding re-fetches; after a
                // successful check the id card is no longer empty, so the verified dialog appears.
                Util.toast(getActivity(), result.getB());
                isBinding();
            }
        }.execute();
    }

    class JsInterface {
        @JavascriptInterface
        public void vuecallAndroid(final String data) {
            if (data.equals("gosmrz")) {
                isBinding();
            } else if (data.equals("gousercenter")) {
            }
        }

        @JavascriptInterface
        public void vuecallAndroidGameDetail(final String gid) {
            // The game id from the page is passed unchanged as the "gid" string extra.
            Intent intent = new Intent(getActivity(), GameDetailActivity.class);
            intent.putExtra("gid", gid);
            startActivity(intent);
        }
    }

}
