/*
 * Base fragment that stores its host activity in mContext when it is attached.
 */
package com.taltaria.gamebox.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    protected View fragment_view;
    /** The host activity, a LifecycleOwner. */
    protected FragmentActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        mContext = (FragmentActivity) context;
    }
}
