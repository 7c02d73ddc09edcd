package app.feed;

/**
 * Which URL policy an image request is checked against: the default one, or the custom policy
 * named on the request.
 */
public enum UrlPolicyType {
    DEFAULT,
    CUSTOM
}
