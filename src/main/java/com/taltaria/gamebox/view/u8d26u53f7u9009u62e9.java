/*
 * Builds a focusable drop-down PopupWindow listing one TextView per saved account, read from the
 * Room database once in the constructor. Clicking a row hands that Account to the
 * OnAccountSelected listener and then dismisses the popup. setWidth and addOnDismissListener
 * return this, so they can be chained before showAsDropDown.
 */
package com.taltaria.gamebox.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.room.Room;

import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;

/** Popup under the account field listing the saved accounts; picking one hands it on. */
public class u8d26u53f7u9009u62e9 {
    private final PopupWindow popup;

    public interface OnAccountSelected {
        void onSelected(Account account);
    }

    public interface OnDismiss {
        void onDismiss(u8d26u53f7u9009u62e9 popup);
    }

    public u8d26u53f7u9009u62e9(Activity activity, OnAccountSelected listener) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // allowMainThreadQueries lets the query run synchronously on the caller's thread; the rows
        // are a snapshot and are not refreshed while the popup exists.
        AccountDatabase adb = Room.databaseBuilder(activity, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        for (Account account : adb.accountDao().getAllAccount()) {
            TextView row = new TextView(activity);
            row.setText(account.username);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> {
                listener.onSelected(account);
                popup.dismiss();
            });
            list.addView(row);
        }
    }

    public u8d26u53f7u9009u62e9 addOnDismissListener(OnDismiss onDismiss) {
        // PopupWindow keeps one dismiss listener, so a second call replaces the first; the
        // callback gets this wrapper, not the PopupWindow.
        popup.setOnDismissListener(() -> onDismiss.onDismiss(this));
        return this;
    }

    public u8d26u53f7u9009u62e9 setWidth(int width) {
        popup.setWidth(width);
        return this;
    }

    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
