/*
 * Receives an Android Intent to act on through its single method.
 */
package app.feed;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
