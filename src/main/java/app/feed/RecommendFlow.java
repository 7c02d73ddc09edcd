/*
 * Entry points for a recommendation flow driven by a provider and popup callback: start without an
 * activity, start with one, start with two providers, or restore.
 */
package app.feed;

import android.app.Activity;

public interface RecommendFlow {
    void start(RecommendProvider provider, PopupCallback callback);

    void startWithBoth(Activity activity, RecommendProvider provider, RecommendProvider provider2, PopupCallback callback);

    void startWithActivity(Activity activity, RecommendProvider provider, PopupCallback callback);

    void restore(RecommendProvider provider, PopupCallback callback);
}
