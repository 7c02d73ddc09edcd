/*
 * Factory registered for PlayerEngine. While PlayerGate reports ready it returns a new PlayerFlags
 * placeholder; otherwise it returns a player created by the SimKit service.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.PlayerFlags;
import app.feed.PlayerGate;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import kotlin.jvm.functions.Function0;

public final class PlayerKitStateFactory implements Function0<Object> {
    @Override
    public final Object invoke() {
        if (PlayerGate.isReady()) {
            return new PlayerFlags();
        }
        return SimKitServiceLocator.getService().createPlayer();
    }

    public static final PlayerKitStateFactory INSTANCE = new PlayerKitStateFactory();
}
