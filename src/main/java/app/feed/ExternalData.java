package app.feed;

/**
 * The "data" object of the effect-id conversion response. Nothing reads its fields yet.
 */
public final class ExternalData {
}
