package app.feed;

/** A job that knows whether it is the root of its tree and whether it handles its children's failures. */
public interface RootAware {
    boolean bn_();

    boolean bo_();
}
