/*
 * Single-method callback taking an int, a long, a double and a string.
 */
package app.feed;

public interface NativeCallback {
    void onCallback(int i, long j, double d, String str);
}
