package app.feed;

/**
 * A cancel handler that only matters before the suspension resumes: once it has completed, the
 * suspension drops it instead of keeping it for a later cancel.
 */
public abstract class OnceHandler extends CancelHandler {
}
