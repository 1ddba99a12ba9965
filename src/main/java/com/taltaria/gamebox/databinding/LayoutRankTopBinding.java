/*
 * Abstract binding with no view fields and two bindable values: the H5 flag and the list of ranked
 * game beans. The subclass implements both setters; the getters only return what was stored, which
 * is null until set.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_rank_top: the first three games of a ranking.
 */
public abstract class LayoutRankTopBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Boolean mIsH5;
    /**
     * getGameList hands back this reference exactly as stored.
     */
    @Bindable
    protected java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> mGameList;

    /**
     * Takes only the base class arguments, since this binding exposes no views by id.
     */
    protected LayoutRankTopBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
    ) {
        super(
            _bindingComponent,
            _root,
            _localFieldCount
        );
    }

    public abstract void setIsH5(@Nullable java.lang.Boolean IsH5);

    @Nullable
    public java.lang.Boolean getIsH5() {
        return mIsH5;
    }

    public abstract void setGameList(@Nullable java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> GameList);

    @Nullable
    public java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> getGameList() {
        return mGameList;
    }
}
