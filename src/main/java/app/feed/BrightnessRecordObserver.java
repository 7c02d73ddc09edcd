/*
 * Content observer that forwards every change notification to its BrightnessMonitor's
 * recordBrightness.
 */
package app.feed;

import android.database.ContentObserver;

public final class BrightnessRecordObserver extends ContentObserver {

    public BrightnessMonitor owner;

    public BrightnessRecordObserver(BrightnessMonitor monitor) {
        // No Handler is given, so notifications are not posted to a looper.
        super(null);
        this.owner = monitor;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        owner.recordBrightness();
    }
}
