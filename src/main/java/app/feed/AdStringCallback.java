/*
 * Single-method callback that receives one string result.
 */
package app.feed;

public interface AdStringCallback {
    void onResult(String value);
}
