/*
 * Single-method callback whose perform runs an action that takes no arguments and returns no
 * result.
 */
package app.feed;

public interface RecordStartCallback {
    void perform();
}
