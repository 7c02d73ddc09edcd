/*
 * Function0 adapter whose invoke returns getDisplayItemProcessors from the bound
 * HomeFeedViewModel; the base class gets the preCreateResponseHandlers name and signature.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class HomeFeedDisplayProcessorsReference extends FunctionReferenceBase implements Function0 {
    public HomeFeedDisplayProcessorsReference(HomeFeedViewModel receiver) {
        super(0, receiver, HomeFeedViewModel.class, "preCreateResponseHandlers", "preCreateResponseHandlers()Ljava/util/List;");
    }

    @Override
    public final Object invoke() {
        return ((HomeFeedViewModel) this.receiver).getDisplayItemProcessors();
    }
}
