package app.feed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's function objects written as classes: a Kotlin lambda of the given arity, whose
 * subclass implements the matching FunctionN.
 */
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
