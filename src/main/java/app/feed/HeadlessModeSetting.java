/*
 * Exposes the headless mode as a shared LazyValue; HeadlessLynxBootstrap reads it as a Number.
 */
package app.feed;

public final class HeadlessModeSetting {
	public static final LazyValue headlessMode = LazyFactory.create(ConstantArrayLookup.getEntry(521));
}
