/*
 * One-method predicate whose check takes no arguments and returns a boolean.
 */
package app.feed;

public interface BooleanCondition {
    boolean check();
}
