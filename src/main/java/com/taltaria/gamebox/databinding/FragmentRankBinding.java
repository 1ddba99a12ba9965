/*
 * Abstract holder for the ranking page's five views and one bindable flag, mIsHot.
 * FragmentRankBindingImpl implements setIsHot and turns the flag into the title and switch texts.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;


import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.view.Navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_rank: the ranking of one edition, hot or new.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvSwitch;

    /**
     * Boxed so it can be null; the implementation unboxes null as false.
     */
    @Bindable
    protected java.lang.Boolean mIsHot;

    protected FragmentRankBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Navigation navigation,
        SwipeRefreshLayout refresh,
        RecyclerView rv,
        TabLayout tab,
        TextView tvSwitch
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        this.navigation = navigation;
        this.refresh = refresh;
        this.rv = rv;
        this.tab = tab;
        this.tvSwitch = tvSwitch;
    }

    /**
     * FragmentRankBindingImpl stores the flag and schedules a rebind; this class leaves the method
     * abstract.
     */
    public abstract void setIsHot(@Nullable java.lang.Boolean IsHot);

    /**
     * Returns the field as stored, so it may be null even though the views treat null as false.
     */
    @Nullable
    public java.lang.Boolean getIsHot() {
        return mIsHot;
    }
}
