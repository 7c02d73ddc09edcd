package app.feed;

/**
 * Adds nothing; it only gives AdEventBaseModel this name in the package.
 */
public class AdEventBase extends AdEventBaseModel {
}
