package app.feed;

/**
 * Adds no members to CompileCallbackHolder.
 */
public interface SynthesisCallback extends CompileCallbackHolder {}
