/*
 * Declares selectMedia, which takes an activity, a MediaSelectConfig and a MediaLoadCallback.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

public interface MediaApi {
    void selectMedia(FragmentActivity activity,
                     MediaSelectConfig config,
                     MediaLoadCallback callback);
}
