/*
 * Zero-argument function that returns a new, empty ArrayList on every invoke, so no list is shared
 * between callers.
 */
package app.feed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListSupplier extends LambdaBase implements Function0 {

    public ArrayListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
