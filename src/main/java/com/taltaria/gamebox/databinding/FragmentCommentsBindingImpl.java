/*
 * Holds references to the comments screen's views without binding any data to them. Every slot
 * except the root scroll view comes from sViewsWithIds, and executeBindings only clears the dirty
 * flags. setData keeps the comment record in mData but marks no bit and requests no rebind, so
 * nothing here reads it after storing.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaria.gamebox.R;

public class FragmentCommentsBindingImpl extends FragmentCommentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 are found by these ids; slot 0 is the root NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_score, 1);
        sViewsWithIds.put(R.id.tv_score_sup, 2);
        sViewsWithIds.put(R.id.ratingbar, 3);
        sViewsWithIds.put(R.id.score_number, 4);
        sViewsWithIds.put(R.id.iv_line, 5);
        sViewsWithIds.put(R.id.ll_s1, 6);
        sViewsWithIds.put(R.id.pb_1, 7);
        sViewsWithIds.put(R.id.ll_s2, 8);
        sViewsWithIds.put(R.id.pb_2, 9);
        sViewsWithIds.put(R.id.ll_s3, 10);
        sViewsWithIds.put(R.id.pb_3, 11);
        sViewsWithIds.put(R.id.ll_s4, 12);
        sViewsWithIds.put(R.id.pb_4, 13);
        sViewsWithIds.put(R.id.ll_s5, 14);
        sViewsWithIds.put(R.id.pb_5, 15);
        sViewsWithIds.put(R.id.gamename, 16);
        sViewsWithIds.put(R.id.strategy_list, 17);
        sViewsWithIds.put(R.id.fragment_comments, 18);
    }

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots: one for each id above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example, the RecyclerView in slot 18 is passed first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root view is cleared here, because every other view was located by id.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all. The pass it triggers just zeros the flags, after which
                // hasPendingBindings returns false.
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
        // Returns true only for id 3; a value of another type throws ClassCastException.
        if (3 == variableId) {
            setData((com.taltaria.gamebox.domain.GameDtailsCommentResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.GameDtailsCommentResult.CBean Data) {
        // Stores the reference only, with no dirty bit, notifyPropertyChanged or rebind request.
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        // No view here takes a value from a variable, so a pass only drops the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
