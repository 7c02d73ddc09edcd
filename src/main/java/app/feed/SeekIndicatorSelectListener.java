/*
 * Callback interface that receives an int state through onStateChanged.
 */
package app.feed;

public interface SeekIndicatorSelectListener {
    void onStateChanged(int state);
}
