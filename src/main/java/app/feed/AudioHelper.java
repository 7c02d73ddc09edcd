package app.feed;

/**
 * What the data saver reports about a playing media key: whether it is an ad, the traffic
 * economy mode in force and the volume ratio taken as the baseline.
 */
public interface AudioHelper {
    boolean isAd(String key);

    int getEconomyMode();

    double getVolumeBaseline();
}
