package app.feed;

/**
 * Restarts the power measurement when the charging state flips: the snapshot then holds the new
 * state, the current battery level and the time. BatteryMonitor stores the new state only after
 * its listeners ran, so the state is taken from the argument.
 */
public final class ChargingStateListener implements BooleanCallback {
    @Override
    public void onChanged(boolean charging) {
        PowerSnapshot.isFirstMeasurement = !charging;
        PowerSnapshot.startBatteryLevel = BatteryMonitor.batteryLevel;
        PowerSnapshot.snapshotTime = System.currentTimeMillis();
    }
}
