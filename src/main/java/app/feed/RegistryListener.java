package app.feed;

/** Told when the registry it listens to changed. */
public interface RegistryListener {
    void notifyUpdate();
}
