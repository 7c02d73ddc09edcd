package app.feed;

import java.util.Map;

import kotlin.Pair;

import X._5hC;

/**
 * The map holds a single entry: the confirm label reads Next.
 */
public final class PickerLabelProvider implements ParamsProvider {

    @Override
    public final Map<String, String> getParams() {
        return _5hC.L(new Pair("confirm", "Next"));
    }
}
