package app.feed;

public final class ServiceHolder2 {
    /**
     * Holds one GidDatabase, fixed when the holder is built.
     */
    public final GidDatabase service;

    public ServiceHolder2(GidDatabase gidDatabase) {
        this.service = gidDatabase;
    }
}
