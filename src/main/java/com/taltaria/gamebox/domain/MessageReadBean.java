package com.taltaria.gamebox.domain;

/** Sticky on EventBus: whether every message has been read. */
public class MessageReadBean {
    private final boolean read;

    public MessageReadBean(boolean read) {
        this.read = read;
    }

    public boolean isRead() { return read; }
}
