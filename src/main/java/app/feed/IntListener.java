/*
 * Callback that receives an integer value whenever it changes.
 */
package app.feed;

public interface IntListener {
    void onChanged(int i);
}
