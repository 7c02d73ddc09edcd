/*
 * Callback that receives one boolean value when something changes.
 */
package app.feed;

public interface BooleanCallback {
    void onChanged(boolean z);
}
