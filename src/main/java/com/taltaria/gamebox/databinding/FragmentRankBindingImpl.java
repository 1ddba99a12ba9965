/*
 * Fills FragmentRankBinding's views from the isHot flag. setIsHot records a dirty bit and asks for
 * a rebind; executeBindings later takes and clears the bits under the lock and writes both texts.
 * Dirty bit 0x1 marks a new flag value and 0x2 a full refresh from invalidateAll.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Shows the hot or new mode in the title and offers the other one on the switch. Slot 0 is the
 * root, 1 and 2 the bound views, 3 to 5 the views looked up by id.
 */
public class FragmentRankBindingImpl extends FragmentRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must stay below the 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with the root and the found views; the private
        // constructor then casts each slot to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltaria.gamebox.view.Navigation) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapping is done these tags are cleared, and setRootTag then ties this binding to
        // root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        this.tvSwitch.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings writes both texts even if setIsHot
        // is never called.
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
            // Any nonzero bit means texts not yet written; the check takes the same lock that
            // executeBindings uses to clear the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is BR.isHot; any other id returns false and changes nothing.
        if (11 == variableId) {
            setIsHot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHot(@Nullable java.lang.Boolean IsHot) {
        this.mIsHot = IsHot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setIsHot arriving during the write
            // only adds a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHot = mIsHot;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHot = false;
        java.lang.String titleText = null;
        java.lang.String switchText = null;

        // Example: setIsHot(true) gives flags 0x1, so the title gets the first string and the
        // switch the second; false or null gives the reverse, since safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isHot)
                androidxDatabindingViewDataBindingSafeUnboxIsHot = androidx.databinding.ViewDataBinding.safeUnbox(isHot);
                // read isHot ? "热门榜" : "新游榜"
                titleText = androidxDatabindingViewDataBindingSafeUnboxIsHot ? "热门榜" : "新游榜";
                // read isHot ? "新游榜" : "热门榜"
                switchText = androidxDatabindingViewDataBindingSafeUnboxIsHot ? "新游榜" : "热门榜";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.navigation.setTitle(titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, switchText);
        }
    }

    /**
     * No observable fields are watched, since the count passed up is 0, so this returns false for
     * every call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
