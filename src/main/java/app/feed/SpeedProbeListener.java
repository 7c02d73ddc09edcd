package app.feed;

/** Told when a network speed probe finished, and asked for the speed last measured. */
public interface SpeedProbeListener {
    int getSpeedProbeValue();

    void onTestFinished(int errorCode, int speedValue);
}
