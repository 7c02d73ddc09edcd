package common;

import app.feed.BaseApi;

/**
 * A feed component that shows or hides the loading state of the suggested-friends page.
 */
public interface StatusCallback extends BaseApi {
    void setLoading(boolean loading);
}
