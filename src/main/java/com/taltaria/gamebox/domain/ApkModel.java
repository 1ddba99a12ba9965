package com.taltaria.gamebox.domain;

import java.io.Serializable;

/** What a download task carries about its game. */
public class ApkModel implements Serializable {
    public String id;
    public String name;
    public String iconUrl;
    public String url;
    public int priority;
    public String packagename;
}
