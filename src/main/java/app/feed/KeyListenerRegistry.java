package app.feed;

/** Keeps the key listeners that are offered key presses. */
public interface KeyListenerRegistry {
    void addKeyListener(KeyListener keyListener);

    void removeKeyListener(KeyListener keyListener);
}
