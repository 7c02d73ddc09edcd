package app.feed;

/** A fresh, empty result object, as NewObjectFunction hands out on every call. */
public final class DefaultResult {
}
