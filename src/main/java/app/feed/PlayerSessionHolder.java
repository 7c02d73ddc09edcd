/*
 * Exposes the engine and source model of a shared SimPlayerBase. Both are read from the store on
 * each call, so later changes to it show through.
 */
package app.feed;

public final class PlayerSessionHolder implements PlayerVideoSession {
    public SimPlayerBase store;

    public PlayerSessionHolder(SimPlayerBase simPlayerBase) {
        this.store = simPlayerBase;
    }

    @Override
    public final Player getPlayer() {
        return this.store.engine;
    }

    @Override
    public final VideoModel getVideoModel() {
        return this.store.sourceModel;
    }
}
