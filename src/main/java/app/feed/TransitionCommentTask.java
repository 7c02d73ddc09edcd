/*
 * Shared runnable that stops and resets the tracker for the comment transition.
 */
package app.feed;

public final class TransitionCommentTask implements Runnable {
    public static final TransitionCommentTask INSTANCE = new TransitionCommentTask();

    @Override
    public final void run() {
        // The tracker is fetched by name on each run; stop comes before reset.
        Tracker tracker = TrackerFactory.getTracker("transition_comment");
        tracker.stop();
        tracker.reset();
    }
}
