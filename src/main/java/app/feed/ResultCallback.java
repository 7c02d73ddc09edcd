/*
 * A single-method callback with an untyped result; MapResultCallback expects a map of intervals.
 */
package app.feed;

public interface ResultCallback {

    void onResult(Object o);
}
