package app.feed;

/**
 * The state of the upload speed probe: the tester the upload SDK made (cleared after one result)
 * and the speed it measured, 0 after a failed probe.
 */
public final class SpeedProbeState {
    public NetworkSpeedTester tester;
    public int speed;
}
