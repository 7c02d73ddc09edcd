package app.feed;

/** Base of the classes that hold the keys of one family of events as constants. */
public abstract class AdEventKeysBase {
}
