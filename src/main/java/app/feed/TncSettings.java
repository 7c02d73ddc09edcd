package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thresholds TncConfigManager counts against, as the tnc_config section of the server config
 * sets them. Until a config names hosts, localHostFilter is empty and nothing is counted.
 */
public final class TncSettings {
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final AtomicBoolean probeEnabled = new AtomicBoolean(false);
    /** The hosts whose requests are counted; the value is unused. */
    public final Map<String, Integer> localHostFilter = new ConcurrentHashMap<>();
    public final AtomicInteger reqToCnt = new AtomicInteger(10);
    public final AtomicInteger reqToApiCnt = new AtomicInteger(10);
    public final AtomicInteger reqToIpCnt = new AtomicInteger(3);
    public final AtomicInteger reqErrCnt = new AtomicInteger(10);
    public final AtomicInteger reqErrApiCnt = new AtomicInteger(10);
    public final AtomicInteger reqErrIpCnt = new AtomicInteger(3);
    /** Seconds between two probes. */
    public final AtomicInteger updateInterval = new AtomicInteger(900);
    /** Upper bound, in seconds, of the random delay before a probe. */
    public final AtomicInteger updateRandomRange = new AtomicInteger(120);
    /** Comma separated status codes that do not count as errors. */
    public String httpCodeBlack = "";
}
