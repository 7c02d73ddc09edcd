/*
 * Holds the shared event reporter, a DefaultReporter at first, which AppInitTask passes to
 * SdkManager.
 */
package app.feed;

public final class ReporterHolder {

    public static VerificationSdkEventReporter reporter = new DefaultReporter();
}
