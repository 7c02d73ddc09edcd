package app.feed;

/**
 * get returns the value given at construction, untouched.
 */
public abstract class PlayerInfoKey<T> extends PlayerCommandTask<T> {
    public final String name;
    public final T value;

    public PlayerInfoKey(Object obj, String str, byte b) {
        super(false, (byte) 0);
        this.value = (T) obj;
        this.name = str;
    }

    /** The same, for subclasses that pass the unused marker as an int literal. */
    public PlayerInfoKey(Object obj, String str, int b) {
        this(obj, str, (byte) 0);
    }

    @Override
    public final T get() {
        return this.value;
    }
}
