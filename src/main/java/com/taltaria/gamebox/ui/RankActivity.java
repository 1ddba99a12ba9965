/*
 * Hosts a single RankFragment built from two intent extras.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.fragment.RankFragment;

/** Hosts RankFragment: extras "isHot" (default true) and "edition" (the edition tab). */
public class RankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // The fragment is created only on a fresh start. After recreation the fragment manager
        // restores the existing one, and "edition" falls back to 0 when absent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                    RankFragment.newInstance(getIntent().getBooleanExtra("isHot", true), getIntent().getIntExtra("edition", 0))).commit();
        }
    }
}
