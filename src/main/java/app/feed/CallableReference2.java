package app.feed;

import kotlin.jvm.internal.CallableReference;

/** Constants of callable references. */
public final class CallableReference2 {
    /** Marks a reference bound to no receiver. */
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private CallableReference2() {
    }
}
