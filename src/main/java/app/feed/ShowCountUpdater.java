/*
 * Records one promotion show in the shared Keva repo. It increments the counter stored under the
 * version-code trigger key and "total_show_times", and stores UserKeyProvider's key, parsed as a
 * long, under "last_triggered_day".
 */
package app.feed;

public final class ShowCountUpdater implements Runnable {
    public static final ShowCountUpdater instance = new ShowCountUpdater();

    @Override
    public final void run() {
        int todayShowTimes = CameraPromotionManager.keva.getInt(CameraPromotionManager.triggerKey, 0) + 1;
        CameraPromotionManager.keva.storeInt(CameraPromotionManager.triggerKey, todayShowTimes);

        int totalShowTimes = CameraPromotionManager.keva.getInt("total_show_times", 0) + 1;
        CameraPromotionManager.keva.storeInt("total_show_times", totalShowTimes);
        // Long.parseLong throws NumberFormatException if the key is not a decimal number.
        long time = Long.parseLong(UserKeyProvider.getKey());
        CameraPromotionManager.keva.storeLong("last_triggered_day", time);
    }
}
