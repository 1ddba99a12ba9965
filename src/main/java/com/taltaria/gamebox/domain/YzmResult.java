package com.taltaria.gamebox.domain;

/** Answer to a request for an SMS code. */
public class YzmResult {
    private String a;
    private String b;

    public String getA() { return a; }
    public String getB() { return b; }
}
