/*
 * Holds the provider URI for flag reads. Both name prefixes are empty, so flags are looked up by
 * their bare names.
 */
package app.feed;

import android.net.Uri;

/**
 * Flag configurations.
 */
public final class FlagConfig {

  public final Uri uri;
  public final String gservicesPrefix;
  public final String phenotypePrefix;

  public FlagConfig(Uri uri) {
    this.uri = uri;
    this.gservicesPrefix = "";
    this.phenotypePrefix = "";
  }
}
