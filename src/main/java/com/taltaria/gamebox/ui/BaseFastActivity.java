/*
 * Template for screens with a Navigation bar. onCreate sets the subclass layout, gives the bar
 * this activity through setFinish, and then calls initView. The layout must contain a Navigation
 * with id navigation, or the call on it fails with a NullPointerException.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.os.Bundle;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.view.Navigation;

/** A screen with a Navigation title bar (id navigation): layout, then initView. */
public abstract class BaseFastActivity extends BaseActivity {
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        // initView runs last, so findViewById and initTitle work inside it.
        initView();
    }

    /**
     * Looks up the bar each time, so it only works after setContentView, from initView on.
     */
    protected void initTitle(String title) {
        ((Navigation) findViewById(R.id.navigation)).setTitle(title);
    }
}
