package app.feed;

/** Something in flight that can be called off. */
public abstract class BaseCancellable {
    public abstract void cancel();
}
