/*
 * Fixes the bridge name "x.openApp" and the SECURE access level for a typed method that takes
 * OpenAppParams and returns OpenAppResult; the class is abstract, so the handling comes from a
 * subclass.
 */
package app.feed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class OpenAppMethod extends AbstractXMethod<OpenAppParams, OpenAppResult> {
    public final String name = "x.openApp";
    public final AccessLevel securityLevel = AccessLevel.SECURE;

    static {
        // builds the method's ticket info; the result is not kept
        MapsKt.mapOf(new Pair("TicketID", "29957"));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getSecurityLevel() {
        return this.securityLevel;
    }
}
