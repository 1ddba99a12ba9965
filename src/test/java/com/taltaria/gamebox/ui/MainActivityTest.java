/*
 * Starts MainActivity through Robolectric's full create-to-resume setup. It then checks the first
 * game name in the home page's game list against the seed data, after setUp has called
 * StubServer.get().
 */
package com.taltaria.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.get();
    }

    @Test
    public void startShowsTheHomeTabWithGamesFromTheServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recycler is looked up inside the parent of the rank entry view, so the list taken is
        // the one on that page and not another view using R.id.recycler.
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.tv_rank_entry).getParent();
        RecyclerView games = page.findViewById(R.id.recycler);

        StubServer.until(() -> games.getChildCount() > 0);

        // the most downloaded recommended game of edition 0 in the seed
        assertEquals("王者荣光", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
    }
}
