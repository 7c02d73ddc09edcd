package app.feed;

import java.util.List;

public final class RichTextHelper {

    public static final RichTextChain applyFilters(RichTextChain chain,
                                                   List<? extends RichTextVisitor> visitors) {
        // The chain itself is changed and returned, not a new chain.
        return chain
            .mapItems(new ExposeCallbackHandler(visitors, 316));
    }
}
