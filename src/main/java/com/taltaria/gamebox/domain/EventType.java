/*
 * Kinds of event that EventBean carries; login is the only one.
 */
package com.taltaria.gamebox.domain;

public enum EventType {
    登录
}
