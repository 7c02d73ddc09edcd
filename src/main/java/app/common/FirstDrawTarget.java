package app.common;

/** A page whose first draw is reported: its root view and the holder of its lifecycle tracker. */
public final class FirstDrawTarget {
    public final Object view;
    public final Object holder;

    public FirstDrawTarget(Object view, Object holder) {
        this.view = view;
        this.holder = holder;
    }
}
