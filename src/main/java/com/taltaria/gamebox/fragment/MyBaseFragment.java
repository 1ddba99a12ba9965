/*
 * Base for fragments that use ButterKnife-bound fields. onCreateView inflates the subclass layout
 * and binds this fragment to it. onViewCreated then calls init and onEvent in that order, so both
 * run after the view exists and can use bound views.
 */
package com.taltaria.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.taltaria.gamebox.util.LogUtils;

/** Inflates getLayoutId(), binds the ButterKnife fields, then init and onEvent. */
public abstract class MyBaseFragment extends Fragment {
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void onEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws. Subclasses can use activity
        // from onAttach onward.
        activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before onEvent, so listeners set in onEvent can rely on state prepared in
        // init.
        init(savedInstanceState);
        onEvent();
    }

    protected void log(String msg) {
        // Log lines are prefixed with the concrete subclass's simple name, then ": ", then the
        // message.
        LogUtils.e(getClass().getSimpleName() + ": " + msg);
    }
}
