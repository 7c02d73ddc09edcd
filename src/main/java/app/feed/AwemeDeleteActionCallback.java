/*
 * Single-method callback that receives one string result.
 */
package app.feed;

public interface AwemeDeleteActionCallback {
    void onResult(String value);
}
