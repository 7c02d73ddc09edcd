package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * One lambda class for the call sites that hand out a captured list: each site passes the list
 * and the index of its body; an index with no body here yields null.
 */
@SuppressWarnings("rawtypes")
public final class ListSupplierLambda extends LambdaBase implements Function0 {
    public final Object captured;
    public final int index;

    public ListSupplierLambda(Object captured, int index) {
        super(0);
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // The title segments of a photo post, put in front of its description.
            case 485:
                return this.captured;
            default:
                return null;
        }
    }
}
