/*
 * Callback that receives an integer status value when it changes.
 */
package app.feed;

public interface ChannelStatusListener {
    void onChanged(int i);
}
