/*
 * Function0 adapter whose invoke calls buildPipeline on the bound FeedLoadModel and returns the
 * result; the base class gets the preCreateResponseHandlers name and signature.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class FeedLoadResponseHandlersReference extends FunctionReferenceBase implements Function0 {
    public FeedLoadResponseHandlersReference(FeedLoadModel receiver) {
        super(0, receiver, FeedLoadModel.class, "preCreateResponseHandlers", "preCreateResponseHandlers()Ljava/util/List;");
    }

    @Override
    public final Object invoke() {
        return ((FeedLoadModel) this.receiver).buildPipeline();
    }
}
