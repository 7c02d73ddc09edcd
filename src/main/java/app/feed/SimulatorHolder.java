/*
 * Holds the single shared provider, built when this class loads.
 */
package app.feed;

/**
 * 模拟器持有者
 */
public final class SimulatorHolder {
    
    public static final PlaybackSimulatorProvider simulator = new PlaybackSimulatorProvider((byte) 0);
}
