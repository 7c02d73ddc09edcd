/*
 * Zero-argument function that builds and returns a new, empty ArrayList each time it is invoked.
 */
package app.feed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier extends LambdaBase implements Function0 {

    public ListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
