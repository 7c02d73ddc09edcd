/*
 * Holds the injected player through a weak reference and reads its duration from its info, logging
 * when no player was injected.
 */
package app.feed;

import java.lang.ref.WeakReference;

public final class PlayerHolder {
    public static volatile WeakReference<Player> playerRef;

    public static final void checkPlayerInjected() {
        // Only a reference that was never set is logged; a set reference whose player was
        // collected is not.
        if (playerRef == null) {
            AbilityLogger.log("ability_refactor", "RecFeedPlayerInstanceHolder", "player_not_injected", "player not injected!!!!");
        }
    }

    public static final long getPlayerDuration() {
        checkPlayerInjected();
        WeakReference<Player> playerWeakReference = playerRef;
        if (playerWeakReference != null) {
            Player player = playerWeakReference.get();
            if (player != null) {
                PlayerInfo info = player.getInfo();
                if (info != null) {
                    return info.getDuration();
                }
            }
        }
        // 0 covers an unset reference, a collected player and missing info alike.
        return 0L;
    }
}
