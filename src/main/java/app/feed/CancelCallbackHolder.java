/*
 * Mutable holder for a no-argument cancel callback, assigned after construction.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelCallbackHolder {
    public Function0<Unit> callback;
}
