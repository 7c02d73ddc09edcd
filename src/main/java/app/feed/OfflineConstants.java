/*
 * Thresholds for opening the offline database, and its schema version.
 */
package app.feed;

public final class OfflineConstants {
    public static final long blockMax = 20971520L; // 20MB
    public static final int maxOpenFailures = 5;
    public static final int defaultDbVersion = 2;
}
