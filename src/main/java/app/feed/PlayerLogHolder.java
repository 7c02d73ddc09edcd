/*
 * Holds one shared ListenerRegistry, which is created with its executor when this class is first
 * used.
 */
package app.feed;

public final class PlayerLogHolder {
    public static final ListenerRegistry registry = new ListenerRegistry((byte) 0);
}
