package X;

/**
 * Holds the owner of a proxied platform position listener (RenderNode.PositionUpdateListener):
 * ARunnableS1S0300000_1 task 12 forwards positionChanged and positionLost to owner.listener.
 */
public final class ListenerHolder {
    public final Owner owner;

    public ListenerHolder(Owner owner) {
        this.owner = owner;
    }

    /** Keeps the listener the proxied calls are forwarded to. */
    public static final class Owner {
        public Object listener;
    }
}
