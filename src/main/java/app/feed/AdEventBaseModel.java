package app.feed;

/** Base of the ad event loggers: an event builder whose context objects are the logger's arguments. */
public abstract class AdEventBaseModel extends AdEventBuilder {
    public AdEventBaseModel(Object... args) {
        super(args);
    }
}
