/*
 * Concrete binding for fragment_user. It collects 39 views, stores a click listener and a user
 * record, and on each binding pass pushes them into the views. setListener and setData record the
 * value, set a dirty bit and schedule a rebind. executeBindings snapshots and clears the bits
 * under the object's lock, then updates only the groups whose bits are set. The listener bit
 * drives the click wiring of 25 views through one reusable OnClickListenerImpl. The data bit
 * drives the avatar, nickname, login name and VIP badge, and invalidateAll sets a bit that covers
 * both groups.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these ten views are found by id, in slots 29 to 38, and executeBindings never
        // touches them. Slots 1 to 28 hold the views it does update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 29);
        sViewsWithIds.put(R.id.s1, 30);
        sViewsWithIds.put(R.id.tv_money, 31);
        sViewsWithIds.put(R.id.tv2, 32);
        sViewsWithIds.put(R.id.s2, 33);
        sViewsWithIds.put(R.id.tv_gold, 34);
        sViewsWithIds.put(R.id.textView, 35);
        sViewsWithIds.put(R.id.textView2, 36);
        sViewsWithIds.put(R.id.textView3, 37);
        sViewsWithIds.put(R.id.textView4, 38);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Cached across passes, so a new listener is swapped into the same wrapper object instead of a
     * new wrapper being created on every pass.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: slot 0 for the NestedScrollView root, slots 1 to 28 for views with
        // expressions, and slots 29 to 38 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of FragmentUserBinding, not slot order. For example,
        // btnActivity comes from slot 18, tvMoney from slot 31 (R.id.tv_money) and tvGold from
        // slot 34.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Space) bindings[30]
            , (android.widget.Space) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        // Marker tags are cleared only on slots 0 to 28, the root and the views that carry
        // expressions.
        this.btnActivity.setTag(null);
        this.btnBills.setTag(null);
        this.btnCoupon.setTag(null);
        this.btnDownload.setTag(null);
        this.btnGift.setTag(null);
        this.btnMall.setTag(null);
        this.btnProblem.setTag(null);
        this.btnRecovery.setTag(null);
        this.btnRule.setTag(null);
        this.btnSafety.setTag(null);
        this.btnService.setTag(null);
        this.btnTaskTry.setTag(null);
        this.btnTransfer.setTag(null);
        this.clGold.setTag(null);
        this.clPtb.setTag(null);
        this.cvUser.setTag(null);
        this.ivMessage.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llGame.setTag(null);
        this.llRebate.setTag(null);
        this.llTask.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCare.setTag(null);
        this.tvFans.setTag(null);
        this.tvNickname.setTag(null);
        this.tvUsername.setTag(null);
        this.vipImg.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the defaults for a null listener and null
        // data before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both group masks, 0x5 and 0x6, so this single bit makes the
                // pass reapply the listener group and the data group.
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

    // variable ids: 13 = listener, 3 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves both fields untouched and returns false. A value of the wrong type
        // makes the cast below throw ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setData((com.taltaria.gamebox.ui.post.MyResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the lock so that the bit cannot be lost while executeBindings is swapping
            // the flag word to 0.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same listener id that setVariable tests. Property observers are notified
        // before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.taltaria.gamebox.ui.post.MyResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects the data group (mask 0x6). Id 3 matches the id that setVariable uses
            // for data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. A setter that runs after this sets its
            // bit in the fresh word and requests another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.taltaria.gamebox.ui.post.MyResult.CBean data = mData;
        java.lang.String dataUinfoNicename = null;
        int dataSupermemberlevel = 0;
        boolean dataUinfoNicenameIsEmpty = false;
        java.lang.String dataUinfoAvatar = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String dataUinfoLogin = null;
        boolean flagString = false;
        com.taltaria.gamebox.ui.post.MyResult.CBean.UinfoBean dataUinfo = null;
        com.taltaria.gamebox.ui.post.MyResult.CBean.UinfoBean dataUinfo1 = null;
        java.lang.String dataUinfoNicenameAndroidStringNickname = null;
        java.lang.String nicknameText = null;

        // Listener group (bit 0x1 or 0x4). If listener is null the local wrapper stays null, and
        // the views below get null click listeners.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Data group (bit 0x2 or 0x4). If data is null the level stays 0 and uinfo stays null, so
        // the avatar and login values are null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.supermemberlevel
                    dataSupermemberlevel = data.getSupermemberlevel();
                    // read data.uinfo
                    dataUinfo = data.getUinfo();
                }


                // read data.supermemberlevel == -1
                flagString = (dataSupermemberlevel) == (-1);
            // Chooses which nickname branch runs: 0x40 for level -1 and 0x20 for any other level.
            // These bits live only in the local copy, not in mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(flagString) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if (dataUinfo != null) {
                    // read data.uinfo.login
                    dataUinfoLogin = dataUinfo.getLogin();
                    // read data.uinfo.avatar
                    dataUinfoAvatar = dataUinfo.getAvatar();
                }
        }
        // Runs only when the level is not -1. Example: with level 2 and nicename "", isEmpty is
        // true and the text is R.string.nickname; with nicename "abc" the text is "abc".
        if ((dirtyFlags & 0x20L) != 0) {


            // uinfo is read again into a separate local. If data is null it stays null, so
            // nicename is null and isEmpty is true, which selects the placeholder.
            if (data != null) {
                // read data.uinfo
                dataUinfo1 = data.getUinfo();
            }


                if (dataUinfo1 != null) {
                    // read data.uinfo.nicename
                    dataUinfoNicename = dataUinfo1.getNicename();
                }


                // read TextUtils.isEmpty(data.uinfo.nicename)
                dataUinfoNicenameIsEmpty = android.text.TextUtils.isEmpty(dataUinfoNicename);
            if((dirtyFlags & 0x20L) != 0) {
                if(dataUinfoNicenameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(data.uinfo.nicename) ? @string/nickname : data.uinfo.nicename
                dataUinfoNicenameAndroidStringNickname = ((dataUinfoNicenameIsEmpty) ? (tvNickname.getResources().getString(R.string.nickname)) : (dataUinfoNicename));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read data.supermemberlevel == -1 ? @string/click_to_login : nickname
                nicknameText = ((flagString) ? (tvNickname.getResources().getString(R.string.click_to_login)) : (dataUinfoNicenameAndroidStringNickname));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setImg is called even when the avatar string is null, and it always receives the
            // default_user drawable loaded from the view's context.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataUinfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.default_user), 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
            // The login name is set as it is, so a null uinfo leaves tvUsername with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataUinfoLogin);
            // The raw level is passed on, including -1 and the 0 used when data is null.
            com.taltaria.gamebox.util.DataBindingHelper.setVipLevel(this.vipImg, dataSupermemberlevel);
        }
        // Applies the same wrapper, or null, to all 25 clickable views, so every click reaches the
        // most recently set listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnActivity.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnBills.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnCoupon.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnGift.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnMall.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnProblem.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnRecovery.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnRule.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnSafety.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnService.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnTaskTry.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnTransfer.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.clGold.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.clPtb.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.cvUser.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivUser.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.ivVip.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llGame.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llRebate.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llTask.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvCare.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvFans.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside data appear only after setData is called
        // again.
        return false;
    }

    /**
     * Forwards clicks to the wrapped listener. setValue returns this for a non-null value and null
     * otherwise, so callers end up attaching either a working wrapper or no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this wrapper is attached, because it is attached only
            // after a setValue call with a non-null listener.
            this.value.onClick(view); 
        }
    }
    // 0x1: listener, 0x2: data, 0x4: full rebind requested,
    // 0x8 - 0x40: branch flags of the nickname expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
