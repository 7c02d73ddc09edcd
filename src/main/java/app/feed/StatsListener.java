package app.feed;

/**
 * A listener added to StatsAttributeRegistry. Nothing in the tree notifies it or calls a member of it
 * yet, so it declares none.
 */
public interface StatsListener {
}
