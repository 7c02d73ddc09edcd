package app.feed;

/**
 *
 * @param <C> client type
 *
 */
public class ClientHolder<C extends Client> { }
