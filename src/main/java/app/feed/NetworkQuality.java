/*
 * Quality buckets from worst to best, plus UNKNOWN for when there is no estimate.
 */
package app.feed;

public enum NetworkQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
