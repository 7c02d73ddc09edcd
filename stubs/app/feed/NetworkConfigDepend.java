package app.feed;

/**
 * Plain stand-in for the config hooks the app hands to the network SDK through
 * ServiceConfigBuilder.configDepend: the SDK that would call them is not part of this project, and
 * no caller names a hook, so it has none.
 */
public final class NetworkConfigDepend {
}
