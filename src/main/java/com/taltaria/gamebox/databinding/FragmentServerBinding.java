/*
 * Gives typed access to the three views of the fragment_server layout: a tab strip, a
 * pull-to-refresh container and a recycler list. It also offers static factories that either
 * inflate that layout or attach to an already inflated view. Each factory without a component
 * argument fills in DataBindingUtil's default component and forwards to its component-taking
 * overload, which passes R.layout.fragment_server to ViewDataBinding. FragmentServerBindingImpl is
 * the concrete class, and its constructor supplies the three views.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public abstract class FragmentServerBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TabLayout tab;

    /**
     * Receives views the subclass has already looked up, in the order refreshLayout, rv, tab.
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    protected FragmentServerBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        SmartRefreshLayout refreshLayout,
        RecyclerView rv,
        TabLayout tab
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tab = tab;
    }

    @NonNull
    public static FragmentServerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // With a non-null root and attachToRoot false, LayoutInflater still uses root to build the
        // new view's layout params but does not add the view to it.
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Nullable
    @Deprecated
    public static FragmentServerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @NonNull Object component
    ) {
        // Inflates the layout and builds the binding for its root view in one step; with
        // attachToRoot true the new tree is also added to root.
        return ViewDataBinding.<FragmentServerBinding>inflateInternal(
            inflater,
            R.layout.fragment_server,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets its layout params only later, from whatever
        // container it is added to.
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Nullable
    @Deprecated
    public static FragmentServerBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull Object component
    ) {
        return ViewDataBinding.<FragmentServerBinding>inflateInternal(
            inflater,
            R.layout.fragment_server,
            null,
            false,
            component
        );
    }

    @NonNull
    public static FragmentServerBinding bind(@NonNull View view) {
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    @Deprecated
    public static FragmentServerBinding bind(@NonNull View view, @NonNull Object component) {
        // The layout id selects which binding class is produced, and the result is then cast to
        // this type.
        return (FragmentServerBinding)bind(component, view, R.layout.fragment_server);
    }

}
