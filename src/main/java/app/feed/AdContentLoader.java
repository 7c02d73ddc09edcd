package app.feed;

import android.os.Bundle;

/**
 * Loads an ad card's template from its url, with the parameters bound into the bundle.
 */
public interface AdContentLoader {
    void load(String url, Bundle params);
}
