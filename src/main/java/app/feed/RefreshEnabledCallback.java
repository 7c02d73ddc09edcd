/*
 * Single-method callback that receives a boolean result through onResult.
 */
package app.feed;

public interface RefreshEnabledCallback extends BaseApi {
    void onResult(boolean value);
}
