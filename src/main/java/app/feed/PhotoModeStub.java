package app.feed;

/**
 * Empty final class that declares no fields or methods.
 */
public final class PhotoModeStub {
}
