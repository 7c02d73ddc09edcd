package app.feed;

/**
 * The state of the Lynx context behind a LynxViewRef: ready once the container it renders in is
 * attached.
 */
public final class LynxContextState {
    public boolean ready;
}
