/*
 * Abstract base holding a fixed MafTypeBase given at construction.
 */
package app.feed;

public abstract class MafTyped  {
	public final MafTypeBase type;

	public MafTyped(MafTypeBase type, byte b) {
		this.type = type;
	}
}
