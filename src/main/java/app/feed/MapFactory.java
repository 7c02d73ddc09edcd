/*
 * Zero-argument function that returns a new empty LinkedHashMap on each call, so callers never
 * share a map and keys keep insertion order.
 */
package app.feed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MapFactory extends LambdaBase implements Function0 {
    public MapFactory() { super(0); }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
