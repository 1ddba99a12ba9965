/*
 * Binds the first three games of a ranking list, and whether they are H5 games, to three fixed
 * game columns. setIsH5 and setGameList store their value, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the views those
 * bits touch. Bit 0x1 stands for isH5, 0x2 for gameList and 0x4 for a full rebind. Taps on a
 * column or its label go to _internalCallbackOnClick, which reads the current fields at tap time.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaria.gamebox.R;

/**
 * Shows the icon and name of the first three games of gameList, and "开始" for H5 games or "下载"
 * on their buttons. Slot 0 is the root, 1 to 9 the icon, name and label of each game in turn, 10
 * to 12 each game's column. A tap on a column or its label opens that game as a list row does.
 */
public class LayoutRankTopBindingImpl extends LayoutRankTopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView gameIconView0;
    @NonNull
    private final android.widget.TextView gameNameView0;
    @NonNull
    private final android.widget.TextView gameLabelView0;
    @NonNull
    private final android.widget.ImageView gameIconView1;
    @NonNull
    private final android.widget.TextView gameNameView1;
    @NonNull
    private final android.widget.TextView gameLabelView1;
    @NonNull
    private final android.widget.ImageView gameIconView2;
    @NonNull
    private final android.widget.TextView gameNameView2;
    @NonNull
    private final android.widget.TextView gameLabelView2;
    @NonNull
    private final android.widget.LinearLayout gameColumnView0;
    @NonNull
    private final android.widget.LinearLayout gameColumnView1;
    @NonNull
    private final android.widget.LinearLayout gameColumnView2;

    /**
     * mapBindings walks the inflated layout and fills a 13-slot array, which the private
     * constructor then unpacks by position.
     */
    public LayoutRankTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutRankTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gameIconView0 = (android.widget.ImageView) bindings[1];
        this.gameIconView0.setTag(null);
        this.gameNameView0 = (android.widget.TextView) bindings[2];
        this.gameNameView0.setTag(null);
        this.gameLabelView0 = (android.widget.TextView) bindings[3];
        this.gameLabelView0.setTag(null);
        this.gameIconView1 = (android.widget.ImageView) bindings[4];
        this.gameIconView1.setTag(null);
        this.gameNameView1 = (android.widget.TextView) bindings[5];
        this.gameNameView1.setTag(null);
        this.gameLabelView1 = (android.widget.TextView) bindings[6];
        this.gameLabelView1.setTag(null);
        this.gameIconView2 = (android.widget.ImageView) bindings[7];
        this.gameIconView2.setTag(null);
        this.gameNameView2 = (android.widget.TextView) bindings[8];
        this.gameNameView2.setTag(null);
        this.gameLabelView2 = (android.widget.TextView) bindings[9];
        this.gameLabelView2.setTag(null);
        this.gameColumnView0 = (android.widget.LinearLayout) bindings[10];
        this.gameColumnView0.setTag(null);
        this.gameColumnView1 = (android.widget.LinearLayout) bindings[11];
        this.gameColumnView1.setTag(null);
        this.gameColumnView2 = (android.widget.LinearLayout) bindings[12];
        this.gameColumnView2.setTag(null);
        // A game's column and label share an index, so either one opens the same game; the index
        // is resolved against mGameList only when the tap happens.
        this.gameColumnView0.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(0));
        this.gameLabelView0.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(0));
        this.gameColumnView1.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(1));
        this.gameLabelView1.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(1));
        this.gameColumnView2.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(2));
        this.gameLabelView2.setOnClickListener(callbackArg_0 -> _internalCallbackOnClick(2));
        // The root is tagged and a first full bind requested only after every view has been taken
        // and wired.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x4 matches both masks 0x5 and 0x6 in
                // executeBindings, so every view is rewritten, and it also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked something that executeBindings has
            // not yet written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 6 are the same ones these setters pass to notifyPropertyChanged; any other id
        // returns false and leaves state as is. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (10 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setGameList((java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mIsH5 = IsH5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGameList(@Nullable java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> GameList) {
        // Setting the list rebinds only icons and names: 0x2 matches mask 0x6 but not 0x5, so the
        // three labels keep their text.
        this.mGameList = GameList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass is written from the
        // same values.
        java.lang.Boolean isH5 = mIsH5;
        java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> gameList = mGameList;
        java.lang.String gamePic0 = null;
        java.lang.String gameName0 = null;
        java.lang.String gamePic1 = null;
        java.lang.String gameName1 = null;
        java.lang.String gamePic2 = null;
        java.lang.String gameName2 = null;
        java.lang.String labelText = null;

        // A null isH5 unboxes to false, so the labels show 下载 until isH5 is set to true.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isH5 ? "开始" : "下载"
                labelText = androidx.databinding.ViewDataBinding.safeUnbox(isH5) ? "开始" : "下载";
        }
        // getFromList gives null for a null list or an index past its end; with a two-game list,
        // game2 is null and the third icon and name are bound to null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read gameList[0]
                com.taltaria.gamebox.domain.AllGameResult.ListsBean game0 = getFromList(gameList, 0);
                if (game0 != null) {
                    gamePic0 = game0.getPic1();
                    gameName0 = game0.getGamename();
                }
                // read gameList[1]
                com.taltaria.gamebox.domain.AllGameResult.ListsBean game1 = getFromList(gameList, 1);
                if (game1 != null) {
                    gamePic1 = game1.getPic1();
                    gameName1 = game1.getGamename();
                }
                // read gameList[2]
                com.taltaria.gamebox.domain.AllGameResult.ListsBean game2 = getFromList(gameList, 2);
                if (game2 != null) {
                    gamePic2 = game2.getPic1();
                    gameName2 = game2.getGamename();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three slots are written even when the list is shorter, so icons and names left
            // from an earlier, longer list are given null.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.gameIconView0, gamePic0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIconView0.getContext(), R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView0, gameName0);
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.gameIconView1, gamePic1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIconView1.getContext(), R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView1, gameName1);
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.gameIconView2, gamePic2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIconView2.getContext(), R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView2, gameName2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three labels get one shared text, since isH5 applies to the whole row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameLabelView0, labelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameLabelView1, labelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameLabelView2, labelText);
        }
    }

    // callback: gameList[index].id != null ? Util.skipGame(context, gameList[index].id, isH5) : nothing (a padded empty slot)
    public final void _internalCallbackOnClick(int index) {
        // Reads mGameList and mIsH5 as they are now, not as last bound; a missing game or a null
        // id makes the tap do nothing, and a null isH5 counts as false.
        com.taltaria.gamebox.domain.AllGameResult.ListsBean game = getFromList(mGameList, index);
        if (game != null && game.getId() != null) {
            com.taltaria.gamebox.util.Util.skipGame(getRoot().getContext(), game.getId(), androidx.databinding.ViewDataBinding.safeUnbox(mIsH5));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
