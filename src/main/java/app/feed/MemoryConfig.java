package app.feed;

/**
 * The memory monitor's settings: whether it uploads, how often it samples and the share of the
 * memory limit that counts as reaching the top. The settings loader fills collectInterval (ms) and
 * reachTopMemoryRate; the monitor reads samplingIntervalSeconds and memoryTopRatio, which start
 * at the same defaults (20 minutes, 0.8).
 */
public class MemoryConfig {
    public boolean enabled;
    public int collectInterval = 20 * 60 * 1000;
    public double reachTopMemoryRate = 0.8;
    public int samplingIntervalSeconds = 20 * 60;
    public double memoryTopRatio = 0.8;
}
