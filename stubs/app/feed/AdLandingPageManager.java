// Stand-in for the outside ad SDK's landing page manager, which loads an ad's landing page into
// the ad page fragment. Ad services answer "no" here: no landing page is ever opened, and there
// is nothing to release.
package app.feed;

import android.os.Bundle;

public final class AdLandingPageManager {
    /** Opens url in the holder's page; the stand-in opens nothing and answers false. */
    public boolean openUrl(String url, Bundle extras, Object callback, AdParamsHolder holder, boolean preload) {
        return false;
    }

    public void destroy() {
    }
}
