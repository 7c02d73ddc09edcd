package app.feed;

/**
 * The type of the measurement manager's config field. Nothing in this project sets or reads that
 * field, so it has no members.
 */
public final class DataCollectionConfig {
}
