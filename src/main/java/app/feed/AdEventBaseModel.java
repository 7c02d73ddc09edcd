package app.feed;

/** Base of the ad event loggers: an event builder whose context objects are the logger's arguments. */
public abstract class AdEventBaseModel extends AdEventBuilder {
    public AdEventBaseModel(Object... args) {
        super(args);
    }

    /**
     * The filters this logger's event parameters pass through. The base chain passes them as they
     * are (IdentityMapFilter); a logger adds its own filters after it.
     */
    public MapFilter createInterceptorChain() {
        return IdentityMapFilter.INSTANCE;
    }

    /** Entry types a logger adds to the common ones; the base adds none. */
    public AdEventEntry<?>[] getExtraTypes() {
        return new AdEventEntry<?>[0];
    }
}
