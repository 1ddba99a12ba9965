/*
 * Declares the view fields and the two bindable variables of the fragment_user layout: a click
 * listener and a user record of type MyResult.CBean. It also provides static factories that
 * inflate the layout or bind to an existing view. The setters are abstract.
 * FragmentUserBindingImpl implements them by storing the value, marking it dirty and scheduling a
 * rebind, and its constructor supplies every view passed to the constructor here. The getters only
 * return what the last setter stored, so they give null until a value has been set.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Holds 38 final view references, each assigned once by the constructor from the inflated tree.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnActivity;
    @NonNull
    public final TextView btnBills;
    @NonNull
    public final TextView btnCoupon;
    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final TextView btnGift;
    @NonNull
    public final TextView btnMall;
    @NonNull
    public final TextView btnProblem;
    @NonNull
    public final TextView btnRecovery;
    @NonNull
    public final TextView btnRule;
    @NonNull
    public final TextView btnSafety;
    @NonNull
    public final TextView btnService;
    @NonNull
    public final TextView btnTaskTry;
    @NonNull
    public final TextView btnTransfer;
    @NonNull
    public final ConstraintLayout clGold;
    @NonNull
    public final ConstraintLayout clPtb;
    @NonNull
    public final FrameLayout cvUser;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ConstraintLayout llGame;
    @NonNull
    public final ConstraintLayout llRebate;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final Space s1;
    @NonNull
    public final Space s2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvCare;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ImageView vipImg;
    /**
     * Read by the binding pass and applied to 25 of the views. While it is null, those views
     * receive a null click listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * Source of the avatar, nickname, login name and VIP level shown by the binding. If it is
     * null, the binding shows the default avatar and the nickname placeholder text.
     */
    @Bindable
    protected com.taltaria.gamebox.ui.post.MyResult.CBean mData;

    /**
     * Parameters are in alphabetical order of field name and must match the argument order in
     * FragmentUserBindingImpl. Swapping two views of the same type would still compile but would
     * bind the wrong widgets.
     */
    protected FragmentUserBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView btnActivity,
        TextView btnBills,
        TextView btnCoupon,
        TextView btnDownload,
        TextView btnGift,
        TextView btnMall,
        TextView btnProblem,
        TextView btnRecovery,
        TextView btnRule,
        TextView btnSafety,
        TextView btnService,
        TextView btnTaskTry,
        TextView btnTransfer,
        ConstraintLayout clGold,
        ConstraintLayout clPtb,
        FrameLayout cvUser,
        ImageView ivMessage,
        ImageView ivSetting,
        ImageView ivUser,
        ImageView ivVip,
        ConstraintLayout llGame,
        ConstraintLayout llRebate,
        LinearLayout llTask,
        Space s1,
        Space s2,
        TextView textView,
        TextView textView2,
        TextView textView3,
        TextView textView4,
        TextView tv1,
        TextView tv2,
        TextView tvCare,
        TextView tvFans,
        TextView tvGold,
        TextView tvMoney,
        TextView tvNickname,
        TextView tvUsername,
        ImageView vipImg
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        this.btnActivity = btnActivity;
        this.btnBills = btnBills;
        this.btnCoupon = btnCoupon;
        this.btnDownload = btnDownload;
        this.btnGift = btnGift;
        this.btnMall = btnMall;
        this.btnProblem = btnProblem;
        this.btnRecovery = btnRecovery;
        this.btnRule = btnRule;
        this.btnSafety = btnSafety;
        this.btnService = btnService;
        this.btnTaskTry = btnTaskTry;
        this.btnTransfer = btnTransfer;
        this.clGold = clGold;
        this.clPtb = clPtb;
        this.cvUser = cvUser;
        this.ivMessage = ivMessage;
        this.ivSetting = ivSetting;
        this.ivUser = ivUser;
        this.ivVip = ivVip;
        this.llGame = llGame;
        this.llRebate = llRebate;
        this.llTask = llTask;
        this.s1 = s1;
        this.s2 = s2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCare = tvCare;
        this.tvFans = tvFans;
        this.tvGold = tvGold;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvUsername = tvUsername;
        this.vipImg = vipImg;
    }

    /**
     * After the pass this setter schedules, every one of the 25 click targets forwards to this
     * listener. Passing null sets null click listeners on all of them.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Passing a new object is the only way the views refresh, because changes made inside a CBean
     * that is already set are not observed.
     */
    public abstract void setData(@Nullable com.taltaria.gamebox.ui.post.MyResult.CBean Data);
    @Nullable
    public com.taltaria.gamebox.ui.post.MyResult.CBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentUserBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Fills in the default binding component. With attachToRoot false a non-null root only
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
    public static FragmentUserBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @NonNull Object component
    ) {
        // Inflates R.layout.fragment_user and builds the binding for its root. When attachToRoot
        // is true the inflated tree is also added to root.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(
            inflater,
            R.layout.fragment_user,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are derived until the view is placed in a
        // container.
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Nullable
    @Deprecated
    public static FragmentUserBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull Object component
    ) {
        // Passes null and false, so the tree is detached and has no layout params from a parent.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(
            inflater,
            R.layout.fragment_user,
            null,
            false,
            component
        );
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        // For a view that has already been inflated; it is expected to be the root of a
        // fragment_user layout, since that layout id picks the binding.
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @NonNull Object component) {
        // The binding is looked up for R.layout.fragment_user and then cast to this type.
        return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
    }

}
