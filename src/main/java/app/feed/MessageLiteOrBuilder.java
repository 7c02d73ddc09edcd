/*
 * Members shared by messages and builders: the default instance and the initialization state.
 */
package app.feed;

public interface MessageLiteOrBuilder
{
	LiteMessage getDefaultInstanceForType();

	boolean isInitialized();
}
