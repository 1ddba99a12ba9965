package com.taltaria.gamebox.domain;

/** The user's money-saving card: monthcard 1 when open, until endtime. */
public class VipStatus {
    private int monthcard;
    private String endtime;

    public int getMonthcard() { return monthcard; }
    public String getEndtime() { return endtime; }

}
