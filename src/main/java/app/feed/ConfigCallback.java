package app.feed;

import com.google.gson.l;

/**
 * Passed to DataFreeService.fetchConfig.
 */
public interface ConfigCallback {
    void onConfigLoaded(l config);
}
