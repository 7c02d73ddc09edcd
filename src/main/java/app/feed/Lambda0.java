package app.feed;

/**
 * Base of the lambdas that take no argument.
 */
public abstract class Lambda0 extends LambdaBase {
    public Lambda0(int arity) {
        super(arity);
    }
}
