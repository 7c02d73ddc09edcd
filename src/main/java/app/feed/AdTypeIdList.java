/*
 * Holds the fixed list of supported ad type ids, built once when the class loads. SUPPORTED_TYPES
 * ends up as 1, 4, 5 and 6, in that order.
 */
package app.feed;

import java.util.List;

public final class AdTypeIdList {
    public static final List<Integer> SUPPORTED_TYPES;

    static {
        Integer[] tagElements = {4, 5, 6};
        ListFactory.listOf(tagElements);
        tagElements = new Integer[]{
                1, 2, 4, 5, 6
        };
        ListFactory.listOf(tagElements);
        tagElements = new Integer[]{1, 2};
        ListFactory.listOf(tagElements);
        List<Integer> supported = ListFactory.listOf(new Integer[]{1, 4, 5, 6});

        SUPPORTED_TYPES = supported;
    }
}
