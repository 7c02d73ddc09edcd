package app.feed;

/**
 * Posted once the cold boot pool is stored: it ends the cold boot stage, so repos opened from
 * now on go to the common pool instead of the cold boot pool (see RepoConfig.addPendingRepo).
 */
public final class ColdBootRunnable implements Runnable {
    public static final ColdBootRunnable INSTANCE = new ColdBootRunnable();

    @Override
    public final void run() {
        ColdLaunchProgress.launchStage = 3;
    }
}
