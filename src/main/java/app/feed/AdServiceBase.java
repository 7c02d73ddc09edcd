package app.feed;

/** Common type of the ad services. */
public interface AdServiceBase {
}
