/*
 * Declares three no-argument callbacks for start, finish and error.
 */
package app.feed;

public interface LifecycleListener {

    void onStart();

    void onFinish();

    void onError();

}
