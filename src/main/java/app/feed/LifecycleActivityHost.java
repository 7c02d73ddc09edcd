/*
 * Exposes the activity-side operations a lifecycle helper needs: looking up or adding tagged
 * lifecycle callbacks, starting activities for a result, and reaching the activity.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleActivityHost {
    <T extends LifecycleCallback> T findCallback(String tag, java.lang.Class<T> clazz);

    void addCallback(String tag, LifecycleCallback fragment);

    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();
}
