/*
 * Abstract holder for the gold screen's three views and two bindable strings, gold and game. The
 * subclass implements both setters; the getters only return the stored strings, which are null
 * until set.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;


import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.view.Navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_gold: a title bar whose more text is the gold balance, tabs and pages.
 */
public abstract class ActivityGoldBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager vp;

    @Bindable
    protected java.lang.String mGold;
    @Bindable
    protected java.lang.String mGame;

    protected ActivityGoldBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Navigation navigation,
        TabLayout tab,
        ViewPager vp
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        // The views arrive already found; this constructor only stores them.
        this.navigation = navigation;
        this.tab = tab;
        this.vp = vp;
    }

    /**
     * Abstract; null is accepted, and getGold returns whatever the subclass last stored.
     */
    public abstract void setGold(@Nullable java.lang.String Gold);

    @Nullable
    public java.lang.String getGold() {
        return mGold;
    }

    public abstract void setGame(@Nullable java.lang.String Game);

    @Nullable
    public java.lang.String getGame() {
        return mGame;
    }
}
