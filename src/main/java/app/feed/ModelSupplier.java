package app.feed;


/**
 * Supplies a model: load builds it, get returns the one built.
 */
public interface ModelSupplier {
    Object load();

    Object get();
}
