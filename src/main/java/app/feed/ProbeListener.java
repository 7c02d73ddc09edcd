package app.feed;

/** Told the result of a network speed probe, and asked for the speed measured. */
public interface ProbeListener {
    void onProbeResult(int i, int i2, String str);

    int probeSpeed();
}

