package app.feed;

/** The base of a feature's settings; DefaultFeature keeps it as it is. */
public class FeatureBase {
}
