/*
 * Places a NewGameFragment in MainActivity's content frame and drives its list against the stub: a
 * first page of ten, a pull-to-refresh, a load more after a failed one, and a row click.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameFragmentTest {
    private NewGameFragment fragment;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = new NewGameFragment();
        // commitNow runs the transaction at once, so the fragment's views exist before the test
        // reads its fields.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
    }

    @Test
    public void pageOneRefreshAndLoadMore() throws Exception {
        RecyclerView rv = fragment.recycler;
        StubServer.until(() -> rv.getAdapter().getItemCount() == 10);
        // Rows are laid out after the count changes, so the test also waits for a child view.
        StubServer.until(() -> rv.getChildCount() > 0);
        assertEquals("天龙八部手游", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());

        SmartRefreshLayout refresh = fragment.refreshLayout;
        StubServer.pull(refresh, false);
        long end = System.currentTimeMillis() + 500;
        StubServer.until(() -> System.currentTimeMillis() > end);
        // Still ten after a 500ms wait: a refresh replaces page one rather than appending to it.
        assertEquals(10, rv.getAdapter().getItemCount());

        StubServer.failLoadMore(refresh);
        StubServer.pull(refresh, true);
        // The count must reach twenty, so the failed attempt must leave page two still to be
        // fetched.
        StubServer.until(() -> rv.getAdapter().getItemCount() == 20);

        rv.getChildAt(0).findViewById(R.id.rv_item).performClick();
        assertEquals("14", StubServer.nextStarted().getStringExtra("gid"));
    }
}
