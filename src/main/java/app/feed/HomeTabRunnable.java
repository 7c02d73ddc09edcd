package app.feed;

import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

/**
 * Run on the main thread when the bottom tab changes to HOME: the campaign pendant, which is shown
 * only on the home tab, is shown again if the current item allows it.
 */
public final class HomeTabRunnable implements Runnable {
    public static final HomeTabRunnable instance = new HomeTabRunnable();

    @Override
    public void run() {
        SpecActServiceImpl.Companion.getInstance().refreshPendant(true);
    }
}
