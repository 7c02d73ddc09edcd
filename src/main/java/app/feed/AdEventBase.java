package app.feed;

/**
 * Adds nothing; it only gives AdEventBaseModel2 this name in the package.
 */
public class AdEventBase extends AdEventBaseModel2 {
}
