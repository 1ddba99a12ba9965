/*
 * Shows a user's avatar, nicename and login on the quick-login screen. setData stores the record,
 * marks bit 0x1 and requests a rebind, and executeBindings reads the three fields and writes them
 * to one image and two text views. The invalidate-all bit 0x2 set by the constructor makes a first
 * pass run before any record is given, with all three values null. The navigation view is found by
 * id and only handed to the superclass.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaria.gamebox.R;

public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only navigation is located by id; the container and the three bound views come from
        // layout tags in slots 0 to 3.
        sViewsWithIds.put(R.id.navigation, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final TextView nicenameView;
    @NonNull
    private final TextView loginView;

    public ActivityQuickLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQuickLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltaria.gamebox.view.Navigation) bindings[4]
            );
        // These four views have no superclass field, so this class holds them and clears their
        // mapping tags.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicenameView = (TextView) bindings[2];
        this.nicenameView.setTag(null);
        this.loginView = (TextView) bindings[3];
        this.loginView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all; the mask 0x3 in executeBindings joins it with the data
                // bit 0x1.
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
        // Only id 3 is accepted. A value that is not a UinfoBean throws ClassCastException.
        if (3 == variableId) {
            setData((com.taltaria.gamebox.domain.UserInfo.UinfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.UserInfo.UinfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setData call made during binding from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.UserInfo.UinfoBean data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataNicename = null;
        java.lang.String dataLogin = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.nicename
                    dataNicename = data.getNicename();
                    // read data.login
                    dataLogin = data.getLogin();
                }
        }
        // The view writes use the same mask as the reads, so a null record still writes null
        // values over whatever the views showed before.
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar string goes to DataBindingHelper.setImg together with the ic_user
            // drawable.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.avatarView, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_user), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicenameView, dataNicename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginView, dataLogin);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the record do not trigger a rebind;
        // only setData does.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
