/*
 * Opens MainActivity's rank tab and checks a list that keeps every game in its adapter but shows
 * ranks 1 to 3 only in a header, hiding their cards. The tests also switch between the hot and new
 * lists with StubServer.tap, load a second page after a failed one, and scroll to check that
 * reused holders still hide or show the card by position.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
public class RankingListFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_rank).performClick();
        // rv_content exists only once the tab's fragment has built its view.
        StubServer.until(() -> activity.findViewById(R.id.rv_content) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void hotListPutsTheTopThreeInTheHeaderAndRanksTheRestFromFour() {
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        StubServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertEquals("传奇永恒", text(R.id.tv_game_1));
        assertEquals("百战天虫", text(R.id.tv_game_2));
        assertEquals("王者荣光", text(R.id.tv_game_3));
        // ranks 1-3 take no room: rank 4 is the list's first row, right under the header
        StubServer.until(() -> rv.findViewHolderForAdapterPosition(3) != null);
        View row = rv.findViewHolderForAdapterPosition(3).itemView;
        // A top of 0 within the list means positions 0 to 2 are laid out with no height.
        assertEquals(0, row.getTop());
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("山海异闻", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.cv_item).performClick();
        assertEquals("8", StubServer.nextStarted().getStringExtra("gid"));
    }

    @Test
    public void hotSwitchesToTheNewListAndBackAndLoadMoreAppends() throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // Waiting for the full first page keeps the tap from racing the first load.
        StubServer.until(() -> rv.getAdapter().getItemCount() == 10);
        // tv_hot needs tap(), which clears ButterKnife's debounce flag before clicking.
        StubServer.tap(activity.findViewById(R.id.tv_hot));
        StubServer.until(() -> "天龙八部手游".equals(text(R.id.tv_game_1)));
        assertEquals("新游榜", text(R.id.tv_hot));
        StubServer.tap(activity.findViewById(R.id.tv_hot));
        StubServer.until(() -> "传奇永恒".equals(text(R.id.tv_game_1)));
        assertEquals("排行榜", text(R.id.tv_hot));

        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        StubServer.failLoadMore(refresh);
        StubServer.pull(refresh, true);
        // Nineteen means the second page was appended to the ten already shown.
        StubServer.until(() -> rv.getAdapter().getItemCount() == 19);

        // scrolling down and back hands the holders of ranks 1-3 to other rows, which show their card
        for (int step = 0; step < 40; step++) {
            // Twenty steps of 100px down, then twenty back up, so holders are reused in both
            // directions.
            rv.scrollBy(0, step < 20 ? 100 : -100);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                // Adapter positions below 3 need a GONE card and every other position a VISIBLE
                // one, whichever holder is bound.
                boolean header = rv.getChildAdapterPosition(row) < 3;
                assertEquals(header ? View.GONE : View.VISIBLE, row.findViewById(R.id.cv_item).getVisibility());
            }
        }
    }
}
