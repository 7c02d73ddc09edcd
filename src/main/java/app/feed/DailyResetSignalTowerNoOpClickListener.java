/*
 * A shared click listener that does nothing; DailyResetHandler passes it when it hides the feed
 * signal tower at the daily reset.
 */
package app.feed;

import android.view.View;

public final class DailyResetSignalTowerNoOpClickListener implements View.OnClickListener {
    public static final DailyResetSignalTowerNoOpClickListener INSTANCE = new DailyResetSignalTowerNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
