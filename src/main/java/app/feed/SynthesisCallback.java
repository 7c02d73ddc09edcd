package app.feed;

/**
 * Adds no members to PhotoModeCallback.
 */
public interface SynthesisCallback extends PhotoModeCallback {}
