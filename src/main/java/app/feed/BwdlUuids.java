/*
 * Parses five fixed UUID strings once, when the class first loads, and keeps only the first and
 * third as primaryUuid and secondaryUuid for other code to read.
 */
package app.feed;

import android.os.ParcelUuid;

public final class BwdlUuids {
    public static final ParcelUuid primaryUuid;
    public static final ParcelUuid secondaryUuid;

    static {
        primaryUuid = ParcelUuid.fromString("37841151-fb22-11ee-a244-fa163e6c466e");
        ParcelUuid.fromString("37841151-fb2c-11ee-a244-fa163e6c466e");
        secondaryUuid = ParcelUuid.fromString("37841151-fb40-11ee-a244-fa163e6c466e");
        ParcelUuid.fromString("37841151-fb54-11ee-a244-fa163e6c466e");
        ParcelUuid.fromString("37841151-fb68-11ee-a244-fa163e6c466e");
    }
}
