package com.ss.ttm.player;

import java.util.concurrent.ConcurrentHashMap;

/** Process-wide player settings by key, read by every player made after they are set. */
public class TTPlayerConfiger {
    private static final ConcurrentHashMap<Integer, Integer> values = new ConcurrentHashMap<>();

    public static void setValue(int key, int value) {
        values.put(key, value);
    }
}
