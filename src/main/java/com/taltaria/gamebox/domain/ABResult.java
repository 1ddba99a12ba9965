package com.taltaria.gamebox.domain;

/** The server's plain answer: a = code ("1" is success), b = message. */
public class ABResult {
    private String a;
    private String b;

    public String getA() { return a; }
    public String getB() { return b; }
}
