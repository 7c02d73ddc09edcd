package app.feed;

/** The config a BaseTracker holds. No caller reads it yet, so it carries no members. */
public class BaseTrackerConfig {
}
