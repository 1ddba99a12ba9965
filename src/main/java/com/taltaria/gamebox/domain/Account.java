package com.taltaria.gamebox.domain;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved login: one row per user name, time is the last login. */
@Entity
public class Account {
    @PrimaryKey
    @NonNull
    public String username;
    public String pwd;
    public long time;

    public Account(@NonNull String username, String pwd, long time) {
        this.username = username;
        this.pwd = pwd;
        this.time = time;
    }
}
