/*
 * Immutable snapshot of a builder's fields taken when build runs. Later builder changes don't
 * reach it, but the extras bundle object is shared between the two.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;

import common.AuthResultListener;

public final class NavigationRequest {
  public final String name;
  public final FragmentActivity activity;
  public final AuthResultListener content;
  public final Bundle extras;

  public NavigationRequest(NavigationBuilder builder, byte unused) {
    this.name = builder.name;
    this.activity = builder.activity;
    this.content = builder.content;
    this.extras = builder.extras;
  }
}
