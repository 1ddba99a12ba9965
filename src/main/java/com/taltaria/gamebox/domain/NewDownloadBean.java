package com.taltaria.gamebox.domain;

/** Answer to a download request: c is the package URL. */
public class NewDownloadBean {
    private String a;
    private String b;
    private String c;

    public String getA() { return a; }
    public String getB() { return b; }
    public String getC() { return c; }
}
