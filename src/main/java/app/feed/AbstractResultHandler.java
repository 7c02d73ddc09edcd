/*
 * Abstract base joining HandlerBase, parameterized by itself, with ActivityResultListener; it adds
 * no members of its own.
 */
package app.feed;

public abstract class AbstractResultHandler extends HandlerBase<AbstractResultHandler> implements ActivityResultListener {
}
