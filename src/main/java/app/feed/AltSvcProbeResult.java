/*
 * Timings and status of one probe, written on the executor thread by probeHost; each field is -1
 * until set.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class AltSvcProbeResult {
    public volatile long connectMs = -1;
    public volatile long totalMs = -1;
    public volatile int statusCode = -1;
    public volatile List<String> altSvc = new ArrayList<>();
}
