package app.feed;

/**
 * Plain stand-in for the crash SDK's runtime config bootstrap that AlogUploadConfigHolder constructs once
 * when it loads: the SDK's own start-up wiring is not in this build, so constructing it sets
 * nothing up and AlogUploadConfigHolder's config manager stays at its defaults.
 */
public final class ConfigBootstrap {
}
