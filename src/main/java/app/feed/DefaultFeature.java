/*
 * Concrete FeatureBase subclass that adds no members of its own.
 */
package app.feed;

public final class DefaultFeature extends FeatureBase {
}
