package app.feed;

/** The app's resource provider, handed to the Lynx engine at start-up (LynxBootstrap). */
public final class ResourceProvider {
}
