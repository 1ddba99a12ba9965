/*
 * Robolectric tests of GameDetailActivity, opened by game id against StubServer's game data. open
 * waits for either a filled title or a toast, so it returns both for a known game and for a failed
 * lookup. The tests then tap the header icons and the download button and check the resulting
 * Intents, toasts, dialogs and button text. The download test goes on to the file on disk and to
 * GameDownloadActivity's list. Actions that need a login are tried logged out first, then again on
 * the same screen after StubServer.login.
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okserver.OkDownload;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        MyApplication.isLogined = false;
    }

    /**
     * "book" is added only when one is given. bookingBooksTheGameOnce passes "0" and then expects
     * the button to read "预约" instead of "下载".
     */
    private GameDetailActivity open(String gid, String book) {
        Intent intent = new Intent().putExtra("gid", gid);
        if (book != null) intent.putExtra("book", book);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Without the toast alternative, unknownGameShowsTheFailureToast would never leave open,
        // because its title never fills.
        StubServer.until(() -> text(activity, R.id.tv_title).length() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(GameDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(GameDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        StubServer.until(() -> true);
    }

    @Test
    public void detailsFillTheScreenAndTheTabs() {
        GameDetailActivity activity = open("1", null);
        assertEquals("星河战纪", text(activity, R.id.tv_title));
        assertEquals("星河战纪", text(activity, R.id.tv_game_name));
        assertEquals("下载", text(activity, R.id.tv_download));
        // Only the suffix is fixed, because the player count in front of it depends on the data.
        assertTrue(text(activity, R.id.tv_game_intro).endsWith("人在玩此游戏"));
        TabLayout tab = activity.findViewById(R.id.tab);
        // Tab 1 uses a custom view that holds a separate label and count. The count "2" is the
        // expected number of comments for game 1.
        assertEquals("评论", ((TextView) tab.getTabAt(1).getCustomView().findViewById(R.id.text)).getText().toString());
        assertEquals("2", ((TextView) tab.getTabAt(1).getCustomView().findViewById(R.id.number)).getText().toString());
        // The introduction fills in after the header, so the test waits for it before tapping
        // anything.
        StubServer.until(() -> ((TextView) activity.findViewById(R.id.tv_introduce)).getText().length() > 0);

        click(activity, R.id.ll_rebate);
        Intent web = StubServer.nextStarted();
        assertEquals("返利活动", web.getStringExtra("title"));
        // contains is used instead of endsWith because the token value after "token=" is not fixed
        // here.
        assertTrue(web.getStringExtra("url").contains("gameDetailFanliListView?comtype=andriod&gid=1&token="));
    }

    @Test
    public void aDealRequestStaysOnTheFirstTab() {
        // Built directly, bypassing open, to add the isDeal extra; the screen must still have tab
        // 0 selected once it loads.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("gid", "1").putExtra("isDeal", true)).setup().get();
        StubServer.until(() -> text(activity, R.id.tv_title).length() > 0);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab)).getSelectedTabPosition());
    }

    @Test
    public void unknownGameShowsTheFailureToast() {
        open("999", null);
        StubServer.until(() -> "获取游戏信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareAndCommentNeedALoginThenShareAndStoreTheComment() throws Exception {
        // Game 2 is opened logged out, so share and comment first redirect to LoginActivity.
        GameDetailActivity activity = open("2", null);
        click(activity, R.id.iv_share);
        assertEquals(LoginActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());
        click(activity, R.id.iv_comment);
        assertEquals(LoginActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());

        // The screen is not rebuilt after the login, which checks that the same clicks now act on
        // the open screen instead of redirecting.
        StubServer.login("player003", "pass003");
        click(activity, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) share.findViewById(R.id.tv_url)).getText().toString().contains("welcome/jump?gid=2&ag=box001"));

        click(activity, R.id.iv_comment);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("这游戏真好玩");
        comment.findViewById(R.id.btn_send).performClick();
        RecyclerView comments = activity.findViewById(R.id.fragment_comments);
        // The new comment must appear at position 0, at the top of the list. The wait covers the
        // send request and the list refresh.
        StubServer.until(() -> comments.getChildCount() > 0 && "这游戏真好玩".equals(((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
        // The shown time must not be later than the current minute. Comparing strings works
        // because the yyyy-MM-dd HH:mm layout sorts in time order.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        assertTrue(((TextView) comments.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().compareTo(now) <= 0);

        click(activity, R.id.tv_write);
        assertEquals(AnswerActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());
        click(activity, R.id.tv_cloud);
        // The cloud entry is expected to answer with this toast.
        assertEquals("需要实际配置参数，请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingBooksTheGameOnce() throws Exception {
        StubServer.login("player001", "pass001");
        // Logged in as player001 and opened with book "0", the button starts as "预约".
        GameDetailActivity activity = open("5", "0");
        assertEquals("预约", text(activity, R.id.tv_download));
        click(activity, R.id.layout_download);
        StubServer.until(() -> "已预约".equals(text(activity, R.id.tv_download)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.layout_download);
        // A second booking is expected to be refused with this toast instead of booking again.
        StubServer.until(() -> "您已预约过该游戏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadShowsProgressPausesContinuesAndInstalls() {
        // Three clicks on the one button step through its states: start, showing progress text
        // that begins "已下载"; pause, showing "继续下载"; and resume until "安装" appears and the install
        // Intent is started.
        GameDetailActivity activity = open("3", null);
        click(activity, R.id.layout_download);
        StubServer.until(() -> text(activity, R.id.tv_download).startsWith("已下载"));
        click(activity, R.id.layout_download);
        StubServer.until(() -> "继续下载".equals(text(activity, R.id.tv_download)));

        click(activity, R.id.layout_download);
        StubServer.until(() -> "安装".equals(text(activity, R.id.tv_download)));
        Intent install = StubServer.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The finished task is found in OkDownload under the game id "3", and its file must be 512
        // × 1024 = 524288 bytes long.
        assertEquals(512 * 1024, new java.io.File(OkDownload.getInstance().getTask("3").progress.filePath).length());

        // A new GameDownloadActivity lists the same OkDownload tasks, so the finished game must be
        // its first row, marked "下载完成".
        GameDownloadActivity downloads = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        RecyclerView rv = downloads.findViewById(R.id.rv);
        StubServer.until(() -> rv.getChildCount() > 0);
        assertEquals("下载完成", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aGameWithoutAPackageCannotBeDownloaded() {
        // Game 7 is expected to fail to provide a package, so its download ends in this toast
        // instead of starting.
        GameDetailActivity activity = open("7", null);
        click(activity, R.id.layout_download);
        StubServer.until(() -> "分包失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void h5PlayNeedsALoginThenOpensTheGameWithAnAuthCode() throws Exception {
        // An H5 game's button reads "去玩", and clicking it while logged out leads to LoginActivity.
        GameDetailActivity activity = open("20", null);
        assertEquals("去玩", text(activity, R.id.tv_download));
        click(activity, R.id.layout_download);
        assertEquals(LoginActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());

        StubServer.login("player002", "pass002");
        click(activity, R.id.layout_download);
        // peekNextStartedActivity does not consume the Intent, so nextStarted below still receives
        // it. The wait covers fetching the auth code before the web screen opens.
        StubServer.until(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = StubServer.nextStarted();
        // The URL must end with the game id, the pid and a code of exactly 32 lowercase hex
        // characters.
        assertTrue(web.getStringExtra("url").matches(".*open_game_for_box/game_id/20/pid/box001\\?code=[0-9a-f]{32}"));
    }
}
