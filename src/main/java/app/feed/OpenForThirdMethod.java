/*
 * Fixes the bridge name "x.openForThird" and the SECURE access level for a typed method that takes
 * OpenForThirdParams and returns OpenForThirdResult; being abstract, it leaves the handling to a
 * subclass.
 */
package app.feed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class OpenForThirdMethod extends AbstractXMethod<OpenForThirdParams, OpenForThirdResult> {
    public final String name = "x.openForThird";
    public final AccessLevel securityLevel = AccessLevel.SECURE;

    static {
        // builds the method's ticket info; the result is not kept
        MapsKt.mapOf(new Pair("TicketID", "30105"));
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
