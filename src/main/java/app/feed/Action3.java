/*
 * Declares a single action, execute, with no arguments and no result.
 */
package app.feed;

public abstract interface Action3 {

	public abstract void execute();
}
