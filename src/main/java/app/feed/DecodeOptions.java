package app.feed;

/**
 * Video decoding choices: the hardware decoder type, the player configuration used when the
 * config option feature is on, and the default player type.
 */
public enum DecodeOptions {
    TT_HARDWARE,
    TT_CONFIG_OPT,
    TT
}
