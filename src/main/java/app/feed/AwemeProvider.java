/*
 * Supplies an Aweme and reports whether it is available to supply one.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeProvider {
    Aweme getAweme();

    boolean isAvailable();
}
