package com.ss.android.ugc.aweme.player.sdk.impl.observer;

import app.feed.PlayerOperationObserver;

import java.util.Comparator;

/**
 * The order a player's observers are called in (TTVideoPlayer sorts its observer list with it).
 * The observers carry no rank, so all compare equal and the stable sort keeps registration order.
 */
public final class ObserverComparator implements Comparator<PlayerOperationObserver> {
    public static final ObserverComparator INSTANCE = new ObserverComparator();

    private ObserverComparator() {
    }

    @Override
    public int compare(PlayerOperationObserver first, PlayerOperationObserver second) {
        return 0;
    }
}
