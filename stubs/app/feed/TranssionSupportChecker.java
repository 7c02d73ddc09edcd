// Stand-in for the outside Transsion vendor camera kit: its support check. The kit is not part
// of this build, so no device supports it.
package app.feed;

public final class TranssionSupportChecker {
    private TranssionSupportChecker() {
    }

    public static boolean isSupported() {
        return false;
    }
}
