/*
 * Base for asynchronous outcomes: a success flag and payload fixed at construction, with readiness
 * left to subclasses.
 */
package app.feed;

public abstract class AsyncResult<DATA> {
    public final DATA data;
    public final boolean success;

    public AsyncResult(boolean success, DATA data) {
        this.success = success;
        this.data = data;
    }

    public abstract boolean isReady();
}
