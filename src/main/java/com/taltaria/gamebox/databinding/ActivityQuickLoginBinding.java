/*
 * Abstract holder for the quick login screen's navigation view and one bindable user bean, mData.
 * The subclass implements setData, and getData only returns the stored bean, which is null until
 * set.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import com.taltaria.gamebox.view.Navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_quick_login: the account that a quick login would use.
 */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;

    @Bindable
    protected com.taltaria.gamebox.domain.UserInfo.UinfoBean mData;

    protected ActivityQuickLoginBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Navigation navigation
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        this.navigation = navigation;
    }

    public abstract void setData(@Nullable com.taltaria.gamebox.domain.UserInfo.UinfoBean Data);

    @Nullable
    public com.taltaria.gamebox.domain.UserInfo.UinfoBean getData() {
        return mData;
    }
}
