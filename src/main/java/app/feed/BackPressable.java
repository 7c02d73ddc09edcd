package app.feed;

/**
 * A page or part of one that may consume a back press before its container handles it.
 */
public interface BackPressable {
    /** True when the back press was consumed. */
    boolean interceptBackPressed();
}
