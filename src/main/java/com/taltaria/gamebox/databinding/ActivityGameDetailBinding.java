/*
 * Abstract holder of the game detail screen's views plus two bindable values, the H5 flag and the
 * game bean. A subclass finds the views, passes them in, and implements both setters; the getters
 * here only read the protected fields. Each view field is final and marked non-null, so it is
 * fixed once the constructor has run. To add a view, add the field, the constructor parameter in
 * the same position and its assignment together.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;


import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_game_detail: the game's details in the header, the tabs and the download bar.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
    /**
     * Every view field is assigned exactly once, from the constructor argument of the same name.
     */
    @NonNull
    public final FrameLayout activityGameDetails;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RelativeLayout bg;
    @NonNull
    public final CollapsingToolbarLayout collapsingtoolbar;
    @NonNull
    public final TextView gameScore;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageView ivBack;
    /**
     * ivComment and ivShare are TextViews, not ImageViews, so code that uses them must treat them
     * as TextViews.
     */
    @NonNull
    public final TextView ivComment;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPicheader;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final RelativeLayout layoutDownload;
    @NonNull
    public final LinearLayout llBenefit;
    @NonNull
    public final LinearLayout llCashCoupon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final LinearLayout llGiftBag;
    @NonNull
    public final LinearLayout llRebate;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final AppCompatRatingBar ratingbar;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvCashCoupon;
    @NonNull
    public final TextView tvCloud;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvGameIntro;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGiftBag;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vp;

    @Bindable
    protected java.lang.Boolean mIsH5;
    /**
     * Null until setGame runs; its BR id is game, number 5.
     */
    @Bindable
    protected com.taltaria.gamebox.domain.GameDetail.CBean mGame;

    /**
     * _bindingComponent, _root and _localFieldCount go to the base class unchanged; the remaining
     * arguments must come in the same order as the fields they fill.
     */
    protected ActivityGameDetailBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout activityGameDetails,
        AppBarLayout appBar,
        Toolbar bar,
        Barrier barrier,
        RelativeLayout bg,
        CollapsingToolbarLayout collapsingtoolbar,
        TextView gameScore,
        LinearLayout headLayout,
        ImageView ivBack,
        TextView ivComment,
        ImageView ivGame,
        ImageView ivMore,
        ImageView ivPicheader,
        TextView ivShare,
        RelativeLayout layoutDownload,
        LinearLayout llBenefit,
        LinearLayout llCashCoupon,
        LinearLayout llContent,
        LinearLayout llCoupon,
        LinearLayout llDownload,
        LinearLayout llGiftBag,
        LinearLayout llRebate,
        LinearLayout llScore,
        ProgressBar progressDownload,
        AppCompatRatingBar ratingbar,
        TabLayout tab,
        TextView tvCashCoupon,
        TextView tvCloud,
        TextView tvDownload,
        TextView tvGameIntro,
        TextView tvGameName,
        TextView tvGiftBag,
        TextView tvHot,
        TextView tvMore,
        TextView tvRebate,
        TextView tvTitle,
        ViewPager vp
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
        // Only references are stored; the views themselves stay in the layout under _root.
        this.activityGameDetails = activityGameDetails;
        this.appBar = appBar;
        this.bar = bar;
        this.barrier = barrier;
        this.bg = bg;
        this.collapsingtoolbar = collapsingtoolbar;
        this.gameScore = gameScore;
        this.headLayout = headLayout;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivGame = ivGame;
        this.ivMore = ivMore;
        this.ivPicheader = ivPicheader;
        this.ivShare = ivShare;
        this.layoutDownload = layoutDownload;
        this.llBenefit = llBenefit;
        this.llCashCoupon = llCashCoupon;
        this.llContent = llContent;
        this.llCoupon = llCoupon;
        this.llDownload = llDownload;
        this.llGiftBag = llGiftBag;
        this.llRebate = llRebate;
        this.llScore = llScore;
        this.progressDownload = progressDownload;
        this.ratingbar = ratingbar;
        this.tab = tab;
        this.tvCashCoupon = tvCashCoupon;
        this.tvCloud = tvCloud;
        this.tvDownload = tvDownload;
        this.tvGameIntro = tvGameIntro;
        this.tvGameName = tvGameName;
        this.tvGiftBag = tvGiftBag;
        this.tvHot = tvHot;
        this.tvMore = tvMore;
        this.tvRebate = tvRebate;
        this.tvTitle = tvTitle;
        this.vp = vp;
    }

    /**
     * Abstract, so the subclass decides how a new value reaches the views; null is accepted.
     */
    public abstract void setIsH5(@Nullable java.lang.Boolean IsH5);

    /**
     * Returns the stored field only; it neither triggers a rebind nor reads the views.
     */
    @Nullable
    public java.lang.Boolean getIsH5() {
        return mIsH5;
    }

    /**
     * Accepts null, as the annotation says; only the subclass decides how a change reaches the
     * views.
     */
    public abstract void setGame(@Nullable com.taltaria.gamebox.domain.GameDetail.CBean Game);

    /**
     * Plain read of mGame, giving the last value the subclass stored, or null.
     */
    @Nullable
    public com.taltaria.gamebox.domain.GameDetail.CBean getGame() {
        return mGame;
    }
}
