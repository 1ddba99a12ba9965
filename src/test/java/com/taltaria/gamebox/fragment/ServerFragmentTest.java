/*
 * Opens the server tab and checks its three tabs against the current time: later today, after
 * today, and already past. It then loads a second page after a failed one and opens a game from a
 * row.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerFragmentTest {
    private MainActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_server).performClick();
        StubServer.until(() -> activity.findViewById(R.id.rv) != null);
        rv = activity.findViewById(R.id.rv);
    }

    private String firstTime() {
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void eachTabReloadsItsServersAndARowOpensItsGame() throws Exception {
        // Zero-padded, fixed-width fields make string order match time order; for example, 09:05
        // sorts before 10:00.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // The first ten characters are the yyyy-MM-dd part.
        String today = now.substring(0, 10);
        StubServer.until(() -> rv.getChildCount() > 0);
        // The first tab's first row is later today.
        assertTrue(firstTime().startsWith(today) && firstTime().compareTo(now) >= 0);

        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        // The reload after a tab switch arrives later, so the wait also checks that today's rows
        // are gone.
        StubServer.until(() -> rv.getChildCount() > 0 && !firstTime().startsWith(today));
        assertTrue(firstTime().compareTo(now) > 0);

        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(2).select();
        // The third tab's first row is before now.
        StubServer.until(() -> rv.getChildCount() > 0 && firstTime().compareTo(now) < 0);

        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        StubServer.failLoadMore(refresh);
        StubServer.pull(refresh, true);
        StubServer.until(() -> rv.getAdapter().getItemCount() > 10);
        // Exactly twenty, so the second page adds ten rows.
        assertEquals(20, rv.getAdapter().getItemCount());

        rv.getChildAt(0).findViewById(R.id.fl_day).performClick();
        // The row's fl_day area opens GameDetailActivity.
        assertEquals(GameDetailActivity.class.getName(), StubServer.nextStarted().getComponent().getClassName());
    }
}
