/*
 * Declares the lifecycle hooks a listener gets for a Spark activity. ActivityListenerRegistry
 * keeps these handlers and reaches each one through a per-handler function, such as
 * ActivityConfigDispatcher.
 */
package app.feed;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.hybrid.spark.page.SparkActivity;

/** Interface for handling activity lifecycle events */
public interface ActivityLifecycleHandler extends Destroyable {
    Context attachBaseContext(Context context);
    void onCreate();
    void onActivity(SparkActivity activity);
    void onConfigurationChanged(SparkActivity activity, Configuration configuration);
    /**
     * Gets the flag that ActivityConfigDispatcher holds, along with the activity the registry
     * dispatched to.
     */
    void onWindowFocus(SparkActivity activity, boolean hasFocus);
    void onRestart();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
