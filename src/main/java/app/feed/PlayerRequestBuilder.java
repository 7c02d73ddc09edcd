package app.feed;

/** Builds a player of the video engine; useProxy is set before build(). */
public abstract class PlayerRequestBuilder {
    /** Whether the built player plays through the media loader's proxy. */
    public boolean useProxy;

    public abstract PlayerRequest build();
}
