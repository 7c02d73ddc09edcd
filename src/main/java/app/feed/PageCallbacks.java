package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * The page-close action ClipEditFragment's rigger hands to ActionBindingHandler 106, which gives it
 * StaticLambdas 46 when there are unsaved changes. Nothing in the tree reads what it is given.
 */
public class PageCallbacks extends PageAction {
    public void onBackPressed(Function0<?> handler) {
    }
}
