package app.feed;

public final class GidDatabaseHolder {
    /**
     * Holds one GidDatabase, fixed when the holder is built.
     */
    public final GidDatabase service;

    public GidDatabaseHolder(GidDatabase gidDatabase) {
        this.service = gidDatabase;
    }
}
