package app.feed;

/** Any hierarchy a drawee controller can be handed; the controller takes only a SettableHierarchy. */
public interface BaseHierarchy {
}
