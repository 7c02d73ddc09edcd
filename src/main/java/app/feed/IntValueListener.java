/*
 * Callback interface that receives a single int value.
 */
package app.feed;

public interface IntValueListener {
    void onValue(int i);
}
