package app.feed;

import java.io.Serializable;

/**
 * Base of the lambda classes: a lambda taking the given number of arguments. It does not extend Kotlin's
 * Lambda so that the subclasses may implement FunctionN with their own type arguments.
 */
public abstract class LambdaBase implements Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
