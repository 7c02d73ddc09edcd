package app.feed;

/** Abstract base for Destroyable implementations */
public abstract class DestroyableBase implements Destroyable {
}
