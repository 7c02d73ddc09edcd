package app.feed;

/**
 * One piece of an activity's configuration (immersive bars, transition type, init hook) kept in
 * the activity's config registry; users look up the kind they need by its class.
 */
public interface ActivityConfig extends Processor {
}
