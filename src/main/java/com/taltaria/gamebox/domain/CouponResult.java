/*
 * List of coupon offers under c, each tied to a game by gid and carrying the game's name and the
 * coupon's title.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/** The coupon offers. */
public class CouponResult {
    private List<CouponBean> c;

    public List<CouponBean> getC() { return c; }

    public static class CouponBean {
        private int gid;
        private String gamename;
        private String title;

        public int getGid() { return gid; }
        public String getGamename() { return gamename; }
        public String getTitle() { return title; }
    }
}
