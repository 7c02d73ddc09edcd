/*
 * Mutable builder that collects a name, a result listener, extras and an activity, then copies
 * them into a NavigationRequest.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;

import common.AuthResultListener;

public final class NavigationBuilder {
  public String name;
  public AuthResultListener content;
  public Bundle extras;
  public FragmentActivity activity;

  public NavigationBuilder(FragmentActivity activity) {
    this.activity = activity;
  }

  /**
   * The first bundle is kept as the same object; later bundles are merged into it with putAll,
   * which changes the first caller's bundle.
   */
  public final NavigationBuilder addExtras(Bundle extras) {
    if (this.extras == null) {
      this.extras = extras;
      return this;
    }
    this.extras.putAll(extras);
    return this;
  }

  public final NavigationRequest build() {
    return new NavigationRequest(this, (byte) 0);
  }
}
