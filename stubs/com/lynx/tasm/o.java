// Stand-in for the outside hybrid page framework (Lynx): a group of page views that share one
// script environment, made by L(name, ...). LC is set when the group keeps a standalone
// environment of its own.
package com.lynx.tasm;

import java.util.concurrent.atomic.AtomicInteger;

public class o {
    private static final AtomicInteger NEXT_TAG = new AtomicInteger();

    public final String name;
    public final String id;
    public final String[] preloadJSPaths;
    public final boolean LC;
    public final boolean lazy;

    private o(String name, String id, String[] preloadJSPaths, boolean standalone, boolean lazy) {
        this.name = name;
        this.id = id;
        this.preloadJSPaths = preloadJSPaths;
        this.LC = standalone;
        this.lazy = lazy;
    }

    /** A group named name, with the name as its id. */
    public static o L(String name, boolean standalone, boolean lazy) {
        return new o(name, name, null, standalone, lazy);
    }

    public static o L(String name, String id, String[] preloadJSPaths, boolean standalone, boolean lazy) {
        return new o(name, id, preloadJSPaths, standalone, lazy);
    }

    /** A new id no other group has, for a group of one view. */
    public static String L() {
        return "single_group_" + NEXT_TAG.incrementAndGet();
    }
}
