package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the network SDK's holder of its current network settings: the SDK is not part
 * of this project and nothing here fills it, so current stays null and NetworkStatsTracker uses
 * its own defaults.
 */
public final class NetworkInfoHolder {
    public static volatile NetworkInfoHolder current;

    public int type;
    public Context context;
    public int failureThreshold;
    public int windowSize;
}
