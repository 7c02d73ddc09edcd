/*
 * Implements PlayerCallback without adding or overriding any members.
 */
package app.feed;

public final class EmptyPlayerCallback implements PlayerCallback {}
