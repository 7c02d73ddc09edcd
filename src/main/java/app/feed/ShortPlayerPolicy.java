package app.feed;

/** The player policy for the short-video feed. */
public final class ShortPlayerPolicy implements PlayerPolicy {
}
