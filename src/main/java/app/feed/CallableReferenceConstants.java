package app.feed;

import kotlin.jvm.internal.CallableReference;

/** Constants of callable references. */
public final class CallableReferenceConstants {
    /** Marks a reference bound to no receiver. */
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private CallableReferenceConstants() {
    }
}
