/*
 * Base fragment that inflates its layout as a data binding in onCreateView, keeps it in mBinding
 * and calls init from onViewCreated, so init always runs with the binding ready.
 */
package com.taltaria.gamebox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/** A fragment whose view is the data binding B of getLayoutId(), hosted by an A. */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding, A extends Activity> extends Fragment {
    protected B mBinding;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * This is an unchecked cast: a host of the wrong type fails only where the result is used, and
     * the result is null while the fragment is not attached.
     */
    @SuppressWarnings("unchecked")
    protected A getAttachActivity() {
        return (A) getActivity();
    }

    /** Keeps a view below the status bar. */
    protected void setViewFitsSystemWindowsC(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * Works only after onCreateView has set mBinding.
     */
    protected View findViewById(int id) {
        return mBinding.getRoot().findViewById(id);
    }
}
