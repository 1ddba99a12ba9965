/*
 * Fixes the order of onCreate for subclasses. The layout is set and ButterKnife binds before init,
 * so both hooks can use the bound views, and onEvent always runs after init.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

/** Sets getLayoutId(), binds the ButterKnife fields, then init and onEvent. */
public abstract class MyBaseActivity extends BaseActivity {

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void onEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init(savedInstanceState);
        onEvent();
    }
}
