/*
 * Runs the visitors over a chain by mapping each item through an ExposeCallbackHandler built from
 * the list and 316.
 */
package app.feed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RichTextHelper {

    public static final RichTextChain applyFilters(RichTextChain chain,
                                                   List<? extends RichTextVisitor> visitors) {
        return chain
            .mapItems((Function1) new ExposeCallbackHandler(visitors, 316));
    }
}
