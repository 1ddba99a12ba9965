/*
 * Starts MainActivity, which holds a TabFragment, and checks the home header and pages against the
 * stub server. The checks cover a banner on the first start only, shortcuts that open their
 * screens or the login screen, an unread dot set by sticky MessageReadBean events, a toolbar
 * colour from the LiveEventBus title value, and surviving a tab switch and a detach. It also
 * covers the search and coupon screens.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.ui.CouponPreActivity;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LoginActivity3;
import com.taltaria.gamebox.ui.LookUpActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.MessageActivity;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        // isLogined is static and StubServer.login sets it, so each test resets it to start logged
        // out.
        MyApplication.isLogined = false;
        // EventBus delivers sticky events to every later subscriber, so one test's unread event
        // would otherwise reach the next activity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // until(() -> true) idles the main looper for one 50ms step, running what the start
        // queued.
        StubServer.until(() -> true);
        return activity;
    }

    private String started(int clickId, MainActivity activity) {
        activity.findViewById(clickId).performClick();
        // Each call consumes the next started intent; a click that starts nothing makes
        // getComponent throw on null.
        return StubServer.nextStarted().getComponent().getClassName();
    }

    @Test
    public void theBannerShowsOnTheFirstStartOnlyAndOpensItsGame() {
        MainActivity first = start();
        StubServer.until(() -> first.findViewById(R.id.ll_download).getVisibility() == View.VISIBLE);
        // After the first start Util.getFirst reads 1, and the second start in the same test must
        // then keep ll_download GONE.
        assertEquals("1", Util.getFirst(first));
        first.findViewById(R.id.iv_logo).performClick();
        // The banner's logo opens game 2.
        assertEquals("2", StubServer.nextStarted().getStringExtra("gid"));

        MainActivity second = start();
        long end = System.currentTimeMillis() + 1000;
        // Nothing should appear, so there is no condition to wait for; a fixed second of looper
        // time passes instead.
        StubServer.until(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, second.findViewById(R.id.ll_download).getVisibility());
    }

    @Test
    public void headerShortcutsOpenTheirScreensAndAskForLoginWhereNeeded() throws Exception {
        MainActivity activity = start();
        assertEquals(GameDownloadActivity.class.getName(), started(R.id.tab_down, activity));
        assertEquals(LookUpActivity.class.getName(), started(R.id.tv_search, activity));
        // Logged out, the message and coupon shortcuts open LoginActivity3 instead of their own
        // screens.
        assertEquals(LoginActivity3.class.getName(), started(R.id.tab_message, activity));
        assertEquals(LoginActivity3.class.getName(), started(R.id.iv_coupon_pre, activity));

        StubServer.login("player001", "pass001");
        // After login the same shortcuts open their own screens.
        assertEquals(MessageActivity.class.getName(), started(R.id.tab_message, activity));
        assertEquals(CouponPreActivity.class.getName(), started(R.id.iv_coupon_pre, activity));

        ViewPager pager = activity.findViewById(R.id.fragment_tab_viewpager);
        activity.findViewById(R.id.iv_new_game).performClick();
        // iv_new_game moves the inner pager to page 1, and tv_recommend moves it back to 0.
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tv_recommend).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void unreadDotAndToolbarColourFollowTheirEvents() throws Exception {
        MainActivity activity = start();
        // A false MessageReadBean shows as tab_message being selected.
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        StubServer.until(() -> true);
        assertTrue(activity.findViewById(R.id.tab_message).isSelected());

        StubServer.login("player002", "pass002");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = messages.findViewById(R.id.rv);
        StubServer.until(() -> rv.getAdapter().getItemCount() == 2);
        // Loading the two messages in MessageActivity clears the dot in MainActivity.
        StubServer.until(() -> !activity.findViewById(R.id.tab_message).isSelected());

        LiveEventBus.get().with("title", Integer.class).postValue(0xFF123456);
        StubServer.until(() -> true);
        // A colour posted under title becomes ll_title's background.
        assertEquals(0xFF123456, ((ColorDrawable) activity.findViewById(R.id.ll_title).getBackground()).getColor());
    }

    @Test
    public void homeKeepsItsPagesAndEventsAcrossATabSwitch() {
        MainActivity activity = start();
        activity.findViewById(R.id.rb_rank).performClick();
        // The event is posted while another tab shows, and home must still reflect it once shown
        // again.
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        activity.findViewById(R.id.rb_home).performClick();
        StubServer.until(() -> true);

        // The games list is found beside tv_rank_entry, through their shared parent.
        RecyclerView games = ((ViewGroup) activity.findViewById(R.id.tv_rank_entry).getParent()).findViewById(R.id.recycler);
        StubServer.until(() -> games.getChildCount() > 0);
        // isShown needs the view and every ancestor to be visible, so home's page is really back.
        assertTrue(games.isShown());
        assertTrue(activity.findViewById(R.id.tab_message).isSelected());
    }

    @Test
    public void homeBuildsItsViewAgainAfterADetach() {
        MainActivity activity = start();
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        TabFragment home = (TabFragment) manager.getFragments().stream().filter(f -> f instanceof TabFragment).findFirst().get();
        // Detaching destroys the fragment's view; attaching must build a new one that loads its
        // page and still follows events.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();

        // The view is fetched again because the one from before the detach is gone.
        ViewGroup pager = home.getView().findViewById(R.id.fragment_tab_viewpager);
        StubServer.until(() -> pager.findViewById(R.id.recycler) != null && ((RecyclerView) pager.findViewById(R.id.recycler)).getChildCount() > 0);
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        assertTrue(home.getView().findViewById(R.id.tab_message).isSelected());
    }

    @Test
    public void searchListsTheGamesWhoseNameHoldsTheWord() {
        LookUpActivity search = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("江湖");
        // LookUpActivity's search button shares the id tv_search with the home shortcut.
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv);
        // Two games have the word in their name.
        StubServer.until(() -> rv.getChildCount() == 2);

        assertEquals("剑影江湖", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.rv_item).performClick();
        assertEquals(GameDetailActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());
    }

    @Test
    public void couponCentreListsTheServersOffers() throws Exception {
        // Logged in first, since the logged-out coupon shortcut goes to the login screen.
        StubServer.login("player001", "pass001");
        CouponPreActivity coupons = Robolectric.buildActivity(CouponPreActivity.class).setup().get();
        RecyclerView rv = coupons.findViewById(R.id.rv);
        StubServer.until(() -> rv.getChildCount() == 3);

        assertEquals("满100减50代金券", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The title is only checked for being non-empty.
        assertFalse(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().isEmpty());
    }
}
