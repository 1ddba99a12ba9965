package com.taltaria.gamebox.domain;

/** Answer to a real-name check. */
public class CheckResult {
    private String a;
    private String b;

    public String getA() { return a; }
    public String getB() { return b; }
}
