/*
 * Handler of type 4 that opens the item through UrlLauncher with the view's context on a plain
 * click.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class OpenPanelClickHandler implements AwemeViewHandler {
    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final boolean handleTouch(boolean isLongPress, View view, Aweme aweme) {
        // Returns true in every case, so the touch counts as handled even when it is a rapid
        // repeat within 1200 ms or a long press that opens nothing.
        if (ClickThrottle.isRapidClick(view, 1200L)) {
            return true;
        }
        if (isLongPress) {
            return true;
        }
        UrlLauncher.launch(view.getContext(), aweme, 1);
        return true;
    }
}
