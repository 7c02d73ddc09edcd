/*
 * Both update methods read the PlayerStats for a source key from the store, set one field chosen
 * by a numeric code, and write it back with putPlayerState. Long codes 1, 2, 5, 6 and 7 set the
 * times. Int codes 3 and 4 set the codec and render types.
 */
package app.feed;

import android.text.TextUtils;

/**
 * Records per-source playback statistics in the shared player store.
 */
public final class PlayerStatsUpdater implements PlaySource {
    public SimPlayerBase store;

    public PlayerStatsUpdater(SimPlayerBase simPlayerBase) {
        this.store = simPlayerBase;
    }

    @Override
    public final void updateLongStat(String str, int i, long j) {
        // A null or empty key is ignored, and so is a time of zero or less. Any code other than 1,
        // 2, 5, 6 or 7 also does nothing; for example, code 3 with a long value is dropped here.
        if (!TextUtils.isEmpty(str) && j > 0) {
            switch (i) {
                case 1:
                    // Each case runs the same read-modify-write on the store. Only the field that
                    // is set differs.
                    PlayerStats playerState = this.store.getPlayerState(str);
                    playerState.prepareTimeMs = j;
                    this.store.putPlayerState(str, playerState);
                    return;
                case 2:
                    PlayerStats playerState2 = this.store.getPlayerState(str);
                    playerState2.firstFrameTimeMs = j;
                    this.store.putPlayerState(str, playerState2);
                    return;
                case 5:
                    PlayerStats playerState3 = this.store.getPlayerState(str);
                    playerState3.renderTimeMs = j;
                    this.store.putPlayerState(str, playerState3);
                    return;
                case 6:
                    PlayerStats playerState4 = this.store.getPlayerState(str);
                    playerState4.bufferTimeMs = j;
                    this.store.putPlayerState(str, playerState4);
                    return;
                case 7:
                    PlayerStats playerState5 = this.store.getPlayerState(str);
                    playerState5.completeTimeMs = j;
                    this.store.putPlayerState(str, playerState5);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void updateIntStat(String str, int i, int i2) {
        // Zero is accepted here (i2 >= 0), unlike the long stats. Negative values, empty keys and
        // codes other than 3 and 4 are dropped.
        if (!TextUtils.isEmpty(str) && i2 >= 0) {
            switch (i) {
                case 3:
                    PlayerStats playerState = this.store.getPlayerState(str);
                    playerState.codecType = i2;
                    this.store.putPlayerState(str, playerState);
                    return;
                case 4:
                    PlayerStats playerState2 = this.store.getPlayerState(str);
                    playerState2.renderType = i2;
                    this.store.putPlayerState(str, playerState2);
                    return;
                default:
                    return;
            }
        }
    }
}
