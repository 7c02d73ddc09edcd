package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up the BindingOptions PublishLogicFragment binds the friends part's state with: force, so
 * the page is told of every friend item the part sets, even one equal to the last (the part
 * builds a new equal item on each selection, ExposeCallbackHandler 150).
 */
public final class BindingOptionsConfigurer implements Function1<BindingOptions, Unit> {
    @Override
    public Unit invoke(BindingOptions options) {
        options.force = true;
        return Unit.INSTANCE;
    }
}
