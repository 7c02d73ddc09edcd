/*
 * Turns thermal status changes into opened and closed time periods on the owner's
 * StopwatchMetrics; nothing is recorded while the owner has no timing.
 */
package app.feed;

import android.os.PowerManager;

public final class ThermalListener implements PowerManager.OnThermalStatusChangedListener {
    public PlayerMetrics owner;

    public ThermalListener(PlayerMetrics metrics) {
        this.owner = metrics;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        if (this.owner.timing == null) {
            return;
        }
        VideoEngineLogger.logDebug("PlayerMetrics", "onThermalStatusChanged " + status);
        if (this.owner.timing != null) {
            // Status 4 (PowerManager.THERMAL_STATUS_CRITICAL) opens a service period at the
            // current time. Any other status closes an open one and adds its length, so service
            // time covers only status 4.
            if (status == 4) {
                this.owner.timing.serviceStart = System.currentTimeMillis();
            } else {
                if (this.owner.timing.serviceStart > 0) {
                    this.owner.timing.serviceTime += System.currentTimeMillis() - this.owner.timing.serviceStart;
                }
                this.owner.timing.serviceStart = 0;
            }
        }
        // Likewise, status 5 opens a critical period and any other status closes it; for example,
        // a period opened at 1000 and closed by status 3 at 4000 adds 3000.
        if (status == 5) {
            this.owner.timing.criticalStart = System.currentTimeMillis();
            return;
        }
        if (this.owner.timing.criticalStart > 0) {
            this.owner.timing.criticalTime += System.currentTimeMillis() - this.owner.timing.criticalStart;
        }
        this.owner.timing.criticalStart = 0;
    }
}
