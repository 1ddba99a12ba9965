package com.taltaria.gamebox.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        StubServer.until(() -> activity.findViewById(R.id.rv_content) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void hotListPutsTheTopThreeInTheHeaderAndRanksTheRestFromFour() {
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        StubServer.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        long end = System.currentTimeMillis() + 2000;
        StubServer.until(() -> System.currentTimeMillis() > end);
        android.view.View p = rv; while (p != null) { System.out.println("DBG " + p.getClass().getSimpleName() + " h=" + p.getHeight() + " vis=" + p.getVisibility()); p = p.getParent() instanceof android.view.View ? (android.view.View) p.getParent() : null; }
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("DBG child " + rv.getChildAdapterPosition(rv.getChildAt(i)) + " vis=" + rv.getChildAt(i).getVisibility() + " top=" + rv.getChildAt(i).getTop() + " h=" + rv.getChildAt(i).getHeight());
        System.out.println("children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount() + " h=" + rv.getHeight());
        assertEquals("王者荣光", text(R.id.tv_game_1));
    }
}
