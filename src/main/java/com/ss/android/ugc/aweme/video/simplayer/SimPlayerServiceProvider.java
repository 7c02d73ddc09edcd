/*
 * Returns the ISimPlayerService instance supplied by its Companion's get() method.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public final class SimPlayerServiceProvider {
    public static ISimPlayerService get() {
        return ISimPlayerService.Companion.get();
    }
}
