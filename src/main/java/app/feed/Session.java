package app.feed;

/** The current session a BaseTracker holds. No caller reads it yet, so it carries no members. */
public class Session {
}
