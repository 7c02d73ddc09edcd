/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "has_set_speed"; INSTANCE holds one
 * shared instance.
 */
package app.feed;

public final class HasSetSpeedKey extends PlayerInfoKey<Integer> {
    public static final HasSetSpeedKey INSTANCE = new HasSetSpeedKey();

    public HasSetSpeedKey() {
        super(0, "has_set_speed", (byte) 0);
    }
}
