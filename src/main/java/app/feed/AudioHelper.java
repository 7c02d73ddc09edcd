package app.feed;

/**
 * What the data saver reports about a playing media key: whether it is an ad, the traffic
 * economy mode in force, the volume ratio taken as the baseline, whether the user is new and the
 * key's stored loudness info.
 */
public interface AudioHelper {
    boolean isAd(String key);

    int getEconomyMode();

    double getVolumeBaseline();

    /** Whether the user counts as new for the data saver report. */
    boolean isNewUser();

    /** The stored loudness info of a media key, as JSON text with "peak" and "loudness". */
    String loadAudioConfig(String key);
}
