/*
 * Stateless shared click handler that opens the nearby-share description page.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public final class NearbyShareClickListener implements View.OnClickListener {
    public static final NearbyShareClickListener INSTANCE = new NearbyShareClickListener();

    @Override
    public final void onClick(View view) {
        String urlWithParams = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.NEARBY_SHARE_DESCRIPTION);
        // The URL goes through Uri parsing and buildUpon().build() with nothing added, so the
        // opened string is the parsed, re-serialized URL.
        Uri parsed = Uri.parse(urlWithParams).buildUpon().build();
        SchemeRouter.INSTANCE.open(parsed.toString());
    }
}
