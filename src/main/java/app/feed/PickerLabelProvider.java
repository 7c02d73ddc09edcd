/*
 * Supplies a fixed one-entry parameter map that maps confirm to Next.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class PickerLabelProvider implements ParamsProvider {

    @Override
    public final Map<String, String> getParams() {
        return MapsKt.mapOf(new Pair("confirm", "Next"));
    }
}
