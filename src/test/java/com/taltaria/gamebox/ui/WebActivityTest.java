/*
 * Opens WebActivity with title and url extras and checks the URL its WebView loads, the top-right
 * button's label and target, the back button, the money-saving card state, and which links leave
 * for the system. Tests push WebView history entries by hand through Robolectric's shadow to set
 * up what back can return to. Record URLs are compared with the token Util.getToken reads for the
 * logged-in player.
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.stub.BoxApi;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Kept so a test can change server state directly, as openVip does for the card test.
     */
    private BoxApi server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.get();
        MyApplication.isLogined = false;
    }

    private WebActivity open(String title, String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("title", title).putExtra("url", url)).setup().get();
    }

    private static String text(WebActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTitledPageOpensItsRecordPageAndBackReturns() throws Exception {
        StubServer.login("player001", "pass001");
        WebActivity activity = open("问题反馈", "http://portal.example/#/personal-page/feedback?comtype=andriod");
        WebView wv = activity.findViewById(R.id.wv);
        // pid=box001 is appended after the given query; the feedback page itself carries no token
        // even while logged in.
        assertEquals("http://portal.example/#/personal-page/feedback?comtype=andriod&pid=box001", shadowOf(wv).getLastLoadedUrl());
        assertEquals("反馈记录", text(activity, R.id.tv_more));

        // Pushing each loaded URL into the shadow's history gives the first back press a page to
        // return to.
        shadowOf(wv).pushEntryToHistory(shadowOf(wv).getLastLoadedUrl());
        activity.findViewById(R.id.tv_more).performClick();
        shadowOf(wv).pushEntryToHistory(shadowOf(wv).getLastLoadedUrl());
        // The record page moves to https, adds /record to the path inside the fragment and puts
        // the login token before pid.
        assertEquals("https://portal.example/#/personal-page/feedback/record?comtype=andriod&token=" + Util.getToken(activity) + "&pid=box001",
                shadowOf(wv).getLastLoadedUrl());
        assertEquals("反馈记录", text(activity, R.id.navigation_title));

        // One back from the record page restores the first title and shows the record button
        // again; a second back finishes the activity.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals("问题反馈", text(activity, R.id.navigation_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_more).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordButtonsOpenTheirPagesAndBackKeepsTheTitle() throws Exception {
        StubServer.login("player001", "pass001");
        WebActivity trial = open("游戏试玩", "http://portal.example/#/personal-page/trygame?comtype=andriod");
        trial.findViewById(R.id.tv_more).performClick();
        assertEquals("https://portal.example/#/personal-page/trygame/record?comtype=andriod&token=" + Util.getToken(trial) + "&pid=box001",
                shadowOf((WebView) trial.findViewById(R.id.wv)).getLastLoadedUrl());

        WebActivity deal = open("账号交易", "http://portal.example/#/deal?comtype=andriod");
        deal.findViewById(R.id.tv_more).performClick();
        // The deal page's button opens no record page: the URL only gains pid, and the title
        // stays.
        assertEquals("http://portal.example/#/deal?comtype=andriod&pid=box001", shadowOf((WebView) deal.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("账号交易", text(deal, R.id.navigation_title));

        WebActivity service = open("我的客服", "http://portal.example/#/service?comtype=andriod");
        WebView wv = service.findViewById(R.id.wv);
        // With two entries pushed, back steps within the WebView and the title stays as given;
        // this page shows no top-right button.
        shadowOf(wv).pushEntryToHistory(shadowOf(wv).getLastLoadedUrl());
        shadowOf(wv).pushEntryToHistory("http://portal.example/#/service/faq");
        service.findViewById(R.id.iv_back).performClick();
        assertEquals("我的客服", text(service, R.id.navigation_title));
        assertEquals(View.GONE, service.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void theSavingCardShowsItsStateFromTheServer() throws Exception {
        StubServer.newUser("vipuser01", "vipuser01");
        StubServer.login("vipuser01", "vipuser01");
        WebActivity closed = open("省钱卡", "http://portal.example/#/personal-page/vip?comtype=andriod");
        // BoxApi's Monthcard/McStatus reports monthcard 0 and an empty end time while vip_end is
        // unset, and the label then shows the not-opened text.
        StubServer.until(() -> "暂未开通".equals(text(closed, R.id.tv_more)));

        server.openVip("vipuser01", "2027-06-30");
        // After openVip sets the end date, a freshly opened activity is used, and its label shows
        // that date followed by the expiry suffix.
        WebActivity open = open("省钱卡", "http://portal.example/#/personal-page/vip?comtype=andriod");
        StubServer.until(() -> "2027-06-30到期".equals(text(open, R.id.tv_more)));
    }

    @Test
    public void linksThatAreNotTheBoxsPagesGoToTheSystem() {
        WebActivity activity = open("", "http://portal.example/#/service?comtype=andriod");
        // An empty title hides the whole title bar.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());
        WebView wv = activity.findViewById(R.id.wv);
        // A portal.example page returns false and stays in the WebView; a link elsewhere returns
        // true and is passed on as an intent with that URL as its data.
        assertEquals(false, shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://portal.example/#/x"));
        assertEquals(true, shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://elsewhere.example/x"));
        assertEquals(Uri.parse("https://elsewhere.example/x"), StubServer.nextStarted().getData());
        // A non-http scheme is also handed on as an ACTION_VIEW intent with the link as its data.
        assertEquals(true, shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "mqqwpa://im/chat?uin=1"));
        Intent system = StubServer.nextStarted();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(Uri.parse("mqqwpa://im/chat?uin=1"), system.getData());
    }
}
