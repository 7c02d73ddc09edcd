package app.feed;

/**
 * Takes the actions that move a page through its steps (states S, actions A), each with the
 * event params it was reported with.
 */
public interface StepTracker<S, A> {
    void report(A action, EventParams params);
}
