/*
 * A shared click listener that does nothing; ZeroRatingConnectHelper.connect passes it when hiding
 * the feed signal tower.
 */
package app.feed;

import android.view.View;

public final class ZeroRatingSignalTowerNoOpClickListener implements View.OnClickListener {
    public static final ZeroRatingSignalTowerNoOpClickListener instance = new ZeroRatingSignalTowerNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
