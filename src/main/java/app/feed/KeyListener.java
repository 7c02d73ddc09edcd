package app.feed;

/** Offered a key press first; returns true when it handled it. */
public interface KeyListener {
    boolean onKeyDown(int keyCode);
}
