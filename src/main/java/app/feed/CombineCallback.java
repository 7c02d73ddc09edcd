/*
 * Receives a CombineLoop's current item map each time the loop's timer message is handled.
 */
package app.feed;

import java.util.Map;

public interface CombineCallback {

    void onResult(Map<String, LoopItem> items);
}
