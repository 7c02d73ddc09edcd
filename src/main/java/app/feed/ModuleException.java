package app.feed;

/**
 * Thrown when a module is attached or used in a way its tree does not allow.
 */
public class ModuleException extends RuntimeException {
}
