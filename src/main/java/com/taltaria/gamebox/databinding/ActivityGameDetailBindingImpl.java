/*
 * Binds a game detail record to the game detail screen. The constructor maps 44 views into slots.
 * Whenever the record is set or everything is invalidated, executeBindings copies the record's
 * fields into text views, images, a rating bar, two benefit layouts and the coupon row's
 * visibility. setGame records a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits under the same lock, turns numbers into display
 * strings, and uses the record's h5 value to pick one of two intro sentences.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.DataBindingHelper;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 17 to 43 are views located only by id, and executeBindings writes none of them; slots
     * 0 to 16 are filled from the views' layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.collapsingtoolbar, 18);
        sViewsWithIds.put(R.id.head_layout, 19);
        sViewsWithIds.put(R.id.ll_rebate, 20);
        sViewsWithIds.put(R.id.tv_rebate, 21);
        sViewsWithIds.put(R.id.ll_cash_coupon, 22);
        sViewsWithIds.put(R.id.tv_cash_coupon, 23);
        sViewsWithIds.put(R.id.ll_gift_bag, 24);
        sViewsWithIds.put(R.id.tv_gift_bag, 25);
        sViewsWithIds.put(R.id.ll_score, 26);
        sViewsWithIds.put(R.id.barrier, 27);
        sViewsWithIds.put(R.id.bar, 28);
        sViewsWithIds.put(R.id.bg, 29);
        sViewsWithIds.put(R.id.iv_back, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.iv_more, 32);
        sViewsWithIds.put(R.id.tv_more, 33);
        sViewsWithIds.put(R.id.tab, 34);
        sViewsWithIds.put(R.id.ll_content, 35);
        sViewsWithIds.put(R.id.vp, 36);
        sViewsWithIds.put(R.id.iv_share, 37);
        sViewsWithIds.put(R.id.layout_download, 38);
        sViewsWithIds.put(R.id.progress_download, 39);
        sViewsWithIds.put(R.id.tv_download, 40);
        sViewsWithIds.put(R.id.iv_comment, 41);
        sViewsWithIds.put(R.id.tv_cloud, 42);
        sViewsWithIds.put(R.id.ll_download, 43);
    }
    // views
    @NonNull
    private final android.widget.TextView scoreCountView;
    @NonNull
    private final android.widget.TextView couponTotalView;
    @NonNull
    private final android.widget.TextView couponNumView;
    @NonNull
    private final android.widget.ImageView gameIconView;
    @NonNull
    private final TextView gameNameView;
    @NonNull
    private final LinearLayout benefitLayout;
    @NonNull
    private final TextView scoreView;

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 44-element array, placing each view at
        // the slot given by its layout tag or by sViewsWithIds. The private constructor then takes
        // the views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (androidx.viewpager.widget.ViewPager) bindings[36]
            );
        // Every view that executeBindings writes, plus the root, has its mapping tag cleared once
        // it is held in a field.
        this.activityGameDetails.setTag(null);
        this.gameScore.setTag(null);
        this.ivGame.setTag(null);
        this.ivPicheader.setTag(null);
        this.llBenefit.setTag(null);
        this.llCoupon.setTag(null);
        // These seven views have no superclass field, so this class keeps them itself, taken from
        // slots 13, 15, 16 and 2 to 5.
        this.scoreCountView = (android.widget.TextView) bindings[13];
        this.scoreCountView.setTag(null);
        this.couponTotalView = (android.widget.TextView) bindings[15];
        this.couponTotalView.setTag(null);
        this.couponNumView = (android.widget.TextView) bindings[16];
        this.couponNumView.setTag(null);
        this.gameIconView = (android.widget.ImageView) bindings[2];
        this.gameIconView.setTag(null);
        this.gameNameView = (TextView) bindings[3];
        this.gameNameView.setTag(null);
        this.benefitLayout = (LinearLayout) bindings[4];
        this.benefitLayout.setTag(null);
        this.scoreView = (TextView) bindings[5];
        this.scoreView.setTag(null);
        this.ratingbar.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        this.tvHot.setTag(null);
        // invalidateAll comes last, after every view field is assigned, so the first binding pass
        // never meets an unset field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it instead of OR-ing is enough because
                // the record mask 0x6 tested in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setGame((com.taltaria.gamebox.domain.GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        this.mIsH5 = IsH5;
    }

    @Override
    public void setGame(@Nullable com.taltaria.gamebox.domain.GameDetail.CBean Game) {
        // Bit 0x2 makes the next pass rebuild every record-derived view. notifyPropertyChanged
        // uses the same id that setVariable maps to this setter.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during binding sets
        // fresh bits and requests another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.GameDetail.CBean game = mGame;
        // These defaults stand when game is null: the score shows 0.0, the count shows 0评分, the
        // coupon row is hidden with 共0张, and the strings stay null.
        float gameScoreavg = 0;
        float gameScoreavgHalf = 0.0f;
        int gameCoupon_totalInt = 0;
        java.lang.String gameH5 = null;
        int gameScorenumbertotalInt = 0;
        java.lang.String gamePic1 = null;
        java.lang.String gamePicheader = null;
        int gameDownloadnumInt = 0;
        java.util.List<java.lang.String> gameGame_tag = null;
        int gameCoupon_numInt = 0;
        java.lang.String gameGamename = null;
        java.lang.String gameScoreavgString = null;
        java.lang.String gameCoupon_totalString = null;
        java.lang.String gameScorenumbertotalText = null;
        java.lang.String gameDownloadnumString = null;
        java.lang.String gameCoupon_numText = null;
        int couponVisibility = 0;
        boolean gameH5Equals1 = false;
        java.lang.String gameTypewordSpace = null;
        java.lang.String h5IntroText = null;
        java.lang.String apkIntroText = null;
        java.lang.String introText = null;

        // 0x6 is the record bit 0x2 plus invalidate-all 0x4. The block runs even when game is
        // null, in which case it uses the defaults.
        if ((dirtyFlags & 0x6L) != 0) {

                if (game != null) {
                    // read game.scoreavg
                    gameScoreavg = game.getScoreavg();
                    // read game.coupon_total
                    gameCoupon_totalInt = game.getCoupon_total();
                    // read game.h5
                    gameH5 = game.getH5();
                    // read game.scorenumbertotal
                    gameScorenumbertotalInt = game.getScorenumbertotal();
                    // read game.pic1
                    gamePic1 = game.getPic1();
                    // read game.picheader
                    gamePicheader = game.getPicheader();
                    // read game.downloadnum
                    gameDownloadnumInt = game.getDownloadnum();
                    // read game.game_tag
                    gameGame_tag = game.getGame_tag();
                    // read game.coupon_num
                    gameCoupon_numInt = game.getCoupon_num();
                    // read game.gamename
                    gameGamename = game.getGamename();
                }

                // read String.valueOf(game.scoreavg)
                gameScoreavgString = java.lang.String.valueOf(gameScoreavg);
                // read game.scoreavg / 2.0f
                gameScoreavgHalf = (gameScoreavg) / (2.0f);
                // read String.valueOf(game.coupon_total)
                gameCoupon_totalString = java.lang.String.valueOf(gameCoupon_totalInt);
                // read game.scorenumbertotal + "评分"
                gameScorenumbertotalText = gameScorenumbertotalInt + "评分";
                // read String.valueOf(game.downloadnum)
                gameDownloadnumString = java.lang.String.valueOf(gameDownloadnumInt);
                // read game.coupon_num > 0
                boolean gameCoupon_numGt0 = gameCoupon_numInt > 0;
                dirtyFlags |= gameCoupon_numGt0 ? 0x40L : 0x20L;
                // read game.h5.equals("1")
                if (gameH5 != null) {
                    // Only the exact string 1 counts as H5; a null or any other value takes the
                    // apk intro.
                    gameH5Equals1 = gameH5.equals("1");
                }
                // the H5 flag decides which intro text is built below
                if (gameH5Equals1) {
                    // 0x10 and 0x8 are set only in the local copy and never reach mDirtyFlags.
                    // They select which of the two intro strings the later blocks build, exactly
                    // one per pass.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                // For example, coupon_num 3 shows the coupon row with 共3张. A value of 0 or below
                // hides it with GONE, which also drops its space from the layout.
                couponVisibility = gameCoupon_numGt0 ? View.VISIBLE : View.GONE;
                // read "共" + game.coupon_num + "张"
                gameCoupon_numText = "共" + gameCoupon_numInt + "张";
        }
        // This block runs for either intro branch and must come before the apk block, which
        // appends to gameTypewordSpace. With typeword RPG and 500 downloads, the H5 text is RPG
        // 500人在玩此游戏.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (game.typeword) + (" ")
            gameTypewordSpace = java.lang.String.valueOf(game != null ? game.getTypeword() : null) + " ";
            if ((dirtyFlags & 0x10L) != 0) {
                h5IntroText = gameTypewordSpace + gameDownloadnumInt + "人在玩此游戏";
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.String gameGamesize = null;
            if (game != null) {
                // read game.gamesize
                gameGamesize = game.getGamesize();
            }
            // For example, typeword RPG, gamesize 1.2G and 500 downloads give RPG 1.2G 500人在玩此游戏.
            // A null gamesize is concatenated as the text null.
            apkIntroText = gameTypewordSpace + gameGamesize + " " + gameDownloadnumInt + "人在玩此游戏";
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Takes the string built for the branch chosen above; the other string stays null.
            introText = gameH5Equals1 ? h5IntroText : apkIntroText;

            TextViewBindingAdapter.setText(this.gameScore, gameScoreavgString);
            // pic1 goes to both ivGame and gameIconView, and picheader goes to ivPicheader, each
            // passed to DataBindingHelper.setImg with the ic_placeholder drawable.
            DataBindingHelper.setImg(this.ivGame, gamePic1, AppCompatResources.getDrawable(this.ivGame.getContext(), R.drawable.ic_placeholder), 0, false);
            DataBindingHelper.setImg(this.ivPicheader, gamePicheader, AppCompatResources.getDrawable(this.ivPicheader.getContext(), R.drawable.ic_placeholder), 0, false);
            // The same tag list feeds both llBenefit and benefitLayout, just as gamename feeds
            // both gameNameView and tvGameName.
            DataBindingHelper.setBenefit(this.llBenefit, gameGame_tag);
            this.llCoupon.setVisibility(couponVisibility);
            // For example, scorenumbertotal 120 is shown as 120评分.
            TextViewBindingAdapter.setText(this.scoreCountView, gameScorenumbertotalText);
            TextViewBindingAdapter.setText(this.couponTotalView, gameCoupon_totalString);
            TextViewBindingAdapter.setText(this.couponNumView, gameCoupon_numText);
            DataBindingHelper.setImg(this.gameIconView, gamePic1, AppCompatResources.getDrawable(this.gameIconView.getContext(), R.drawable.ic_placeholder), 0, false);
            TextViewBindingAdapter.setText(this.gameNameView, gameGamename);
            DataBindingHelper.setBenefit(this.benefitLayout, gameGame_tag);
            TextViewBindingAdapter.setText(this.scoreView, gameScoreavgString);
            // The rating bar gets half the average while the two text views get it unchanged:
            // scoreavg 8.6 shows 8.6 and sets a rating of 4.3.
            RatingBarBindingAdapter.setRating(this.ratingbar, gameScoreavgHalf);
            TextViewBindingAdapter.setText(this.tvGameIntro, introText);
            TextViewBindingAdapter.setText(this.tvGameName, gameGamename);
            // tvHot shows the raw download count, so 500 appears as 500.
            TextViewBindingAdapter.setText(this.tvHot, gameDownloadnumString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
