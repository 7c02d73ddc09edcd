/*
 * Empty class with no state; constructing it has no effect.
 */
package app.feed;

public final class EmptyHolder7 {

    public EmptyHolder7() {
        super();
    }
}
