/*
 * A single shared instance keeps one MutableLiveData per key, created the first time that key is
 * asked for and kept for the life of the process.
 */
package com.taltaria.gamebox.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/** App-wide LiveData channels by key: observers follow their owner's lifecycle. */
public class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!channels.containsKey(key)) {
            channels.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) channels.get(key);
    }
}
