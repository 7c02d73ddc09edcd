package app.feed;

/**
 * Plain stand-in for the outside push-channel library's record of an app registered on a channel:
 * nothing registers with the stand-in channel, so it carries no data.
 */
public final class AppRegistration {
}
