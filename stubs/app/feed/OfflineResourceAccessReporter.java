package app.feed;

/**
 * Plain stand-in for the outside resource SDK's access statistics: a lookup of an offline resource
 * directory (access key, channel, the version found or "null", the lookup type, found or not) would
 * go to the SDK's statistics monitor, but the event the SDK sends it under is not in this program,
 * so nothing is sent.
 */
public final class OfflineResourceAccessReporter {
    private OfflineResourceAccessReporter() {
    }

    public static void report(String accessKey, String channel, String version, String type, String found) {
    }
}
