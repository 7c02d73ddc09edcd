package com.ss.android.ugc.aweme.seclink.impl;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Views whose links are being checked; a view leaves the set once it is detached from its window.
 * The set holds its views weakly, so a view dropped without detaching is not kept alive.
 */
public final class SecLinkManager {
    public static final Set<View> trackedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private SecLinkManager() {
    }
}
