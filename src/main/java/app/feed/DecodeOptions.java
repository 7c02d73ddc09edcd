package app.feed;

/**
 * Video decoding choices: the hardware decoder type and the player configuration used when the
 * config option feature is on.
 */
public enum DecodeOptions {
    TT_HARDWARE,
    TT_CONFIG_OPT
}
