package app.feed

import android.os.SystemClock

/**
 * Brings the app-state flags TrafficMonitor stamps on every record (launch period, new user) up to
 * date before a transfer is recorded.
 */
object AppStateMonitor {
    @JvmStatic
    fun refresh(force: Boolean) {
        // Leaving the launch period (the first 3000 ms of uptime) is one-way, so once it has ended
        // only a forced refresh measures it again.
        if (force || TrafficMonitor.inLaunchPeriod) {
            TrafficMonitor.inLaunchPeriod = SystemClock.uptimeMillis() - TimeSupplier.instance.appLaunchTime < 3000L
        }
        TrafficMonitor.isNewUser = NewUserDetector.isNewUser
    }
}
