package app.feed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that puts its own value on the thread a coroutine resumes on.
 */
public interface ThreadStateElement extends CoroutineContext.Element {
    /**
     * Installs this element's value for the given context and returns the value it replaced.
     */
    Object updateState(CoroutineContext context);
}
