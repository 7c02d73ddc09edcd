/*
 * A single-method predicate that receives a boolean flag and returns a boolean result.
 */
package app.feed;

public interface BooleanCheck {
    boolean check(boolean flag);
}
