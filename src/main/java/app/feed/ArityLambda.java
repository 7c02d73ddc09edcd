package app.feed;

import java.io.Serializable;

/**
 * Base of the app's function objects written as classes: it keeps the arity, and each subclass
 * implements the matching FunctionN itself (fixing no Function type here, which would clash with the
 * subclass's own result type).
 */
public abstract class ArityLambda implements Serializable {
    private final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
