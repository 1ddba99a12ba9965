package com.taltaria.gamebox.domain;

/** Posted on EventBus when something app-wide happens, such as a login. */
public class EventBean {
    private final EventType type;

    public EventBean(EventType type) {
        this.type = type;
    }

    public EventType getType() { return type; }
}
