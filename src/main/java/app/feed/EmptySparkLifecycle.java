/*
 * Lifecycle handler with no behaviour: attachBaseContext returns the given context unchanged, and
 * every other callback is empty. Unlike the ad lifecycle handler, it touches no web view, bridge,
 * nav bar or stat business.
 */
package app.feed;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.hybrid.spark.page.SparkActivity;

public final class EmptySparkLifecycle implements ActivityLifecycleHandler {
  @Override
  public final Context attachBaseContext(Context context) {
    return context;
  }

  @Override
  public final void onCreate() {
  }

  @Override
  public final void onActivity(SparkActivity activity) {
  }

  @Override
  public final void onConfigurationChanged(SparkActivity activity, Configuration configuration) {
  }

  @Override
  public final void onWindowFocus(SparkActivity activity, boolean z) {
  }

  @Override
  public final void onRestart() {
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final void onDestroy() {
  }
}
