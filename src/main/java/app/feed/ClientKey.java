/*
 * Typed key that Api matches with a client builder of the same client type.
 */
package app.feed;

public final class ClientKey<C extends ClientConnection> extends ClientHolder<C> { }
