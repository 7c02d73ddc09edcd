package app.feed;

/**
 * Base of the lambda classes: a Kotlin lambda taking the given number of arguments.
 */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
