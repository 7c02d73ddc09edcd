/*
 * Abstract base whose toString prints the concrete subclass's simple name.
 */
package app.feed;

public abstract class MafTypeBase {

	public MafTypeBase(byte b) {}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
