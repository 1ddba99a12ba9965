/*
 * Exposes the eleven views of the fragment_welfare layout, among them three RecyclerView lists, a
 * TabLayout and several text views. It also holds one bindable CBean from WelfareResult. Static
 * factories either inflate the layout or bind to an existing view. Factories without a component
 * argument pass DataBindingUtil's default component on to their component-taking overloads, which
 * call ViewDataBinding with R.layout.fragment_welfare. Storing the data and applying it to views
 * is left to the subclass that implements setData.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;

/**
 * All eleven view fields are final and are set once in the constructor from references the
 * subclass has looked up.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyFanliBtn;
    @NonNull
    public final RecyclerView djqList;
    @NonNull
    public final TextView fanli;
    @NonNull
    public final TabLayout giftTab;
    @NonNull
    public final RecyclerView jianjieActivity;
    @NonNull
    public final RecyclerView jianjieGift;
    @NonNull
    public final TextView jianjieTvFuli;
    @NonNull
    public final Space s1;
    @NonNull
    public final Space s2;
    @NonNull
    public final TextView tvGiftTitle;
    @NonNull
    public final TextView tvRebateTitle;
    /**
     * Returned by getData and null until a subclass assigns it.
     */
    @Bindable
    protected com.taltaria.gamebox.domain.WelfareResult.CBean mData;

    /**
     * Views arrive already cast by the subclass, in field-name order. Swapping two views of the
     * same type here would bind the wrong widget without any error.
     */
    protected FragmentWelfareBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView applyFanliBtn,
        RecyclerView djqList,
        TextView fanli,
        TabLayout giftTab,
        RecyclerView jianjieActivity,
        RecyclerView jianjieGift,
        TextView jianjieTvFuli,
        Space s1,
        Space s2,
        TextView tvGiftTitle,
        TextView tvRebateTitle
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        // The assignment order mirrors the parameter list, so each field gets the view passed in
        // the matching position.
        this.applyFanliBtn = applyFanliBtn;
        this.djqList = djqList;
        this.fanli = fanli;
        this.giftTab = giftTab;
        this.jianjieActivity = jianjieActivity;
        this.jianjieGift = jianjieGift;
        this.jianjieTvFuli = jianjieTvFuli;
        this.s1 = s1;
        this.s2 = s2;
        this.tvGiftTitle = tvGiftTitle;
        this.tvRebateTitle = tvRebateTitle;
    }

    /**
     * Abstract: how the value is stored and shown depends on the implementing subclass.
     */
    public abstract void setData(@Nullable com.taltaria.gamebox.domain.WelfareResult.CBean Data);
    @Nullable
    public com.taltaria.gamebox.domain.WelfareResult.CBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentWelfareBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Adds the default component and delegates. With attachToRoot false a non-null root only
        // supplies layout params.
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Nullable
    @Deprecated
    public static FragmentWelfareBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @NonNull Object component
    ) {
        // Inflates R.layout.fragment_welfare and binds its root in one step; with attachToRoot
        // true the tree is also added to root.
        return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(
            inflater,
            R.layout.fragment_welfare,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout params until it is placed in a
        // container.
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Nullable
    @Deprecated
    public static FragmentWelfareBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull Object component
    ) {
        // Passes null and false, so the inflated tree stays detached.
        return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(
            inflater,
            R.layout.fragment_welfare,
            null,
            false,
            component
        );
    }

    @NonNull
    public static FragmentWelfareBinding bind(@NonNull View view) {
        // For a view that has already been inflated; the default component is filled in before
        // delegating.
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    @Deprecated
    public static FragmentWelfareBinding bind(@NonNull View view, @NonNull Object component) {
        // The layout id picks the binding for the view, and the result is then cast to this type.
        return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
    }

}
