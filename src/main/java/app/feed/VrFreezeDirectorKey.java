/*
 * PlayerInfoKey<Boolean> built with the value true and the name "vr_freeze_director", through its
 * public constructor.
 */
package app.feed;

public final class VrFreezeDirectorKey extends PlayerInfoKey<Boolean> {
    static {
        new VrFreezeDirectorKey();
    }

    public VrFreezeDirectorKey() {
        super(true, "vr_freeze_director", (byte) 0);
    }
}
