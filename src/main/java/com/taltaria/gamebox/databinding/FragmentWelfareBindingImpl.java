/*
 * Fills the welfare page's two text views from the bean set by setData. setData stores the bean,
 * sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the bits under the lock, reads both strings from the bean when
 * either bit is set, and writes them to the views.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds the welfare bean's rebate text to fanli and its benefit text to jianjieTvFuli. Slot 0 is
 * the root, 1 and 2 the bound views, 3 to 11 the views looked up by id.
 */
public class FragmentWelfareBindingImpl extends FragmentWelfareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 11 here must stay below the 12 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_fanli_btn, 3);
        sViewsWithIds.put(R.id.djq_list, 4);
        sViewsWithIds.put(R.id.gift_tab, 5);
        sViewsWithIds.put(R.id.jianjie_activity, 6);
        sViewsWithIds.put(R.id.jianjie_gift, 7);
        sViewsWithIds.put(R.id.s1, 8);
        sViewsWithIds.put(R.id.s2, 9);
        sViewsWithIds.put(R.id.tv_gift_title, 10);
        sViewsWithIds.put(R.id.tv_rebate_title, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slots 1 and 2 land in
        // third and seventh place, between views looked up by id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Tags on the two bound views and the root are cleared once mapBindings has used them.
        this.fanli.setTag(null);
        this.jianjieTvFuli.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass writes both texts, null ones included, before
        // any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 3 is BR.data; a value of another type for this id fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setData((com.taltaria.gamebox.domain.WelfareResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.WelfareResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            // There is no equality check, so setting the same bean again still marks it dirty and
            // rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.WelfareResult.CBean data = mData;
        java.lang.String dataFanli = null;
        java.lang.String dataFuli = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves both strings null, so both views are cleared instead of
                // keeping their old text.
                if (data != null) {
                    // read data.fanli
                    dataFanli = data.getFanli();
                    // read data.fuli
                    dataFuli = data.getFuli();
                }
        }
        // Both views are written together whenever either bit is set; with flags 0 nothing is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanli, dataFanli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jianjieTvFuli, dataFuli);
        }
    }

    /**
     * Always false, because no observable fields are registered (the count passed up is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
