/*
 * Room queries for saved logins: look one up by user name, insert, update, and list them newest
 * login first, either all of them or just the latest.
 */
package com.taltaria.gamebox.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.taltaria.gamebox.domain.Account;

import java.util.List;

@Dao
public interface AccountDao {
    @Query("SELECT * FROM Account WHERE username = :username")
    Account getAccount(String username);

    @Insert
    void insert(Account account);

    @Update
    void updateUser(Account account);

    /**
     * Gives null when no account is saved.
     */
    @Query("SELECT * FROM Account ORDER BY time DESC LIMIT 1")
    Account getRecentAccount();

    @Query("SELECT * FROM Account ORDER BY time DESC")
    List<Account> getAllAccount();
}
