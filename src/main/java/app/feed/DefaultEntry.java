/*
 * Concrete PageContext subclass that adds nothing, used as the shared default entry.
 */
package app.feed;

public final class DefaultEntry extends PageContext {
}
