package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * The merged no-argument lambdas that capture nothing, chosen by kind: the one-argument
 * "new DelayedAction(kind)" form of the first commit, which DelayedAction (a one-parameter lambda
 * holding a target) does not have. Other kinds have no known body.
 */
public final class NoCaptureLambda extends LambdaBase implements Function0<Object> {
    public final int kind;

    public NoCaptureLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                // ZeroRatingServiceImpl's session lazy: its value is used as the HostServiceImpl
                // handed to the zero-rating manager.
                return new HostServiceImpl();
            default:
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
