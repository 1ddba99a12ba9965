/*
 * Bottom-tab host. Checking a radio button calls show, which hides the current fragment. It then
 * shows the cached fragment for that button id, or creates, caches and adds a new one into
 * fl_content. A SparseArray keyed by button id and the current field hold this state, so a hidden
 * tab keeps its view and data.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.fragment.RankingListFragment;
import com.taltaria.gamebox.fragment.ServerFragment;
import com.taltaria.gamebox.fragment.TabFragment;
import com.taltaria.gamebox.fragment.UserFragment;
import com.taltaria.gamebox.fragment.WebWelfareFragment;
import com.taltaria.gamebox.fragment.WelfareFragment;

/** The launcher: a bottom bar whose buttons each show one tab fragment, created once and then shown or hidden. */
public class MainActivity extends BaseActivity {
    private final SparseArray<Fragment> tabs = new SparseArray<>();
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RadioButton) findViewById(R.id.rb_home)).setChecked(true);
        show(R.id.rb_home);
        ((RadioGroup) findViewById(R.id.rg_tab)).setOnCheckedChangeListener((group, checkedId) -> show(checkedId));
    }

    private void show(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // The current tab is hidden in the same transaction that shows or adds the next one,
            // so the switch lands in one commit.
            transaction.hide(current);
        }
        current = tabs.get(checkedId);
        // A cached fragment is only shown again, not created anew, so its state survives tab
        // switches.
        if (current != null) {
            transaction.show(current).commit();
            return;
        }
        Fragment fragment;
        if (checkedId == R.id.rb_rank) {
            fragment = new RankingListFragment();
        } else if (checkedId == R.id.rb_server) {
            fragment = new ServerFragment();
        } else if (checkedId == R.id.rb_welfare) {
            fragment = new WelfareFragment();
        } else if (checkedId == R.id.rb_welfare_center) {
            fragment = new WebWelfareFragment();
        } else if (checkedId == R.id.rb_user) {
            fragment = new UserFragment();
        } else {
            // Any other id, including rb_home, gets a TabFragment.
            fragment = new TabFragment();
        }
        // Cached under the button id, so checking this button again takes the show branch above.
        tabs.put(checkedId, fragment);
        current = fragment;
        transaction.add(R.id.fl_content, fragment).commit();
    }
}
