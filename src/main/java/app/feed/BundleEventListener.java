/*
 * A callback that receives a named event together with a Bundle of values.
 */
package app.feed;

import android.os.Bundle;

public interface BundleEventListener {
    void onBundleEvent(String name, Bundle bundle);
}
