/*
 * Abstract parent of FilledCircleDrawable and RadioDotDrawable that adds no members of its own.
 */
package app.feed;

public abstract class BaseCircleDrawable extends TuxDrawable {
}
