package com.taltaria.gamebox.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.taltaria.gamebox.domain.Account;

/** The accounts that logged in on this device. */
@Database(entities = {Account.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
}
