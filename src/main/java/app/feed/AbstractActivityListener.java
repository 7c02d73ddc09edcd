/*
 * Ties a callback object to an Activity and adds it to, or removes it from, that activity's
 * callback registry, doing nothing when the activity does not implement the registry.
 */
package app.feed;

import android.app.Activity;

import app.feed.host.ActivityCallbackRegistry;

public abstract class AbstractActivityListener implements ActivityCallback {
  public AbstractActivityListener(Activity activity) {
    this.activity = activity;
  }

  public Activity activity;

  public final void setCallbackEnabled(boolean enabled) {
    if (enabled) {
      if (activity instanceof ActivityCallbackRegistry) {
        ((ActivityCallbackRegistry) activity).register(this); }
    } else {
      if (activity instanceof ActivityCallbackRegistry) {
        ((ActivityCallbackRegistry) activity).unregister(this); }
    }
  }
}
