/*
 * Opens RankActivity and checks its list, a BaseQuickAdapter whose header shows the top three
 * games as three columns and whose rows start at rank 4. The helpers reach header columns by child
 * index and scroll a row into view before reading it, since holders exist only for laid-out
 * positions. The tests cover paging to the end, the H5 tab, the ranking switch and an edition with
 * fewer than three games.
 */
package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;
import com.taltaria.gamebox.ui.RankActivity;
import com.taltaria.gamebox.view.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {
    private RankActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        // The list is not there at first, so the test pumps the looper until findViewById finds
        // it.
        StubServer.until(() -> activity.findViewById(R.id.rv) != null);
        rv = activity.findViewById(R.id.rv);
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** The n-th game's column in the top-three header: icon, name and label. */
    private ViewGroup column(int n) {
        // The header's first child holds the columns; n runs from 0 for the first game to 2 for
        // the third.
        return (ViewGroup) ((ViewGroup) adapter().getHeaderLayout().getChildAt(0)).getChildAt(n);
    }

    private String top(int n, int part) {
        // part picks a child of the column: 1 is the name and 2 is the label.
        return ((TextView) column(n).getChildAt(part)).getText().toString();
    }

    private View row(int position) {
        rv.scrollToPosition(position);
        StubServer.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hotRankingOfAnEditionSplitsTheTopThreeAndPagesToTheEnd() {
        // Seven rows here. The top three sit in the header, which takes adapter position 0, so
        // position 1 shows rank 4.
        StubServer.until(() -> adapter().getData().size() == 7);
        assertEquals("百战天虫", top(0, 1));
        assertEquals("山海异闻", top(2, 1));
        assertEquals("下载", top(0, 2));
        column(2).performClick();
        assertEquals("8", StubServer.nextStarted().getStringExtra("gid"));
        assertEquals("4", ((TextView) row(1).findViewById(R.id.tv_rank)).getText().toString());

        adapter().getLoadMoreModule().loadMoreToLoading();
        StubServer.until(() -> adapter().getData().size() == 14);
        // Page two adds seven more, for fourteen, and the module then reports End.
        assertEquals(LoadMoreStatus.End, adapter().getLoadMoreModule().getLoadMoreStatus());

        row(1).performClick();
        // The default true makes this fail if the extra is missing, so isH5 must be present and
        // false.
        assertEquals(false, StubServer.nextStarted().getBooleanExtra("isH5", true));
    }

    @Test
    public void theH5TabAndTheNewSwitchReloadPageOne() {
        StubServer.until(() -> adapter().getData().size() == 7);
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(2).select();
        // Tab 2 reloads page one, here with four H5 games.
        StubServer.until(() -> adapter().getData().size() == 4);
        assertEquals("跳跃方块", top(0, 1));
        assertEquals("开始", top(0, 2));
        // The column's label, child 2, opens the game too.
        column(0).getChildAt(2).performClick();
        android.content.Intent opened = StubServer.nextStarted();
        assertEquals("22", opened.getStringExtra("gid"));
        assertTrue(opened.getBooleanExtra("isH5", false));
        View first = row(1);
        assertEquals("开始", ((TextView) first.findViewById(R.id.tv_download)).getText().toString());
        assertEquals("无限元宝", ((TextView) first.findViewById(R.id.game_item_discount)).getText().toString());
        first.performClick();
        assertTrue(StubServer.nextStarted().getBooleanExtra("isH5", false));

        activity.findViewById(R.id.tv_switch).performClick();
        StubServer.until(() -> "新游榜".equals(((TextView) activity.findViewById(R.id.navigation_title)).getText().toString()));
        assertEquals("热门榜", ((TextView) activity.findViewById(R.id.tv_switch)).getText().toString());
    }

    @Test
    public void fewerThanThreeGamesFillTheHeaderAndLeaveTheListEmpty() {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).select();
        StubServer.until(() -> top(1, 1).equals("传奇永恒") || top(1, 1).equals("热血西游"));
        // A missing third game leaves a blank column whose click starts nothing.
        assertEquals("", top(2, 1));
        column(2).performClick();
        assertEquals(null, StubServer.nextStarted());
        // All the games went to the header, which leaves the list empty.
        assertEquals(0, adapter().getData().size());
    }
}
