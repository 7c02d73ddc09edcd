/*
 * A single-method callback whose one method signals that something finished.
 */
package app.feed;

public interface Completable {
   void onDone();
}
