/*
 * A listener that receives a new index whenever it changes.
 */
package app.feed;

public interface ProfileIndexListener {
    void onIndexChanged(int i);
}
