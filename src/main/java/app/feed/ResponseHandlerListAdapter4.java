package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Function reference named preCreateResponseHandlers; invoke returns the receiver's
 * getDisplayItemProcessors().
 */
public final class ResponseHandlerListAdapter4 extends FunctionReferenceBase implements Function0 {
    public ResponseHandlerListAdapter4(HomeFeedViewModel receiver) {
        super(0, receiver, HomeFeedViewModel.class, "preCreateResponseHandlers", "preCreateResponseHandlers()Ljava/util/List;");
    }

    @Override
    public final Object invoke() {
        return ((HomeFeedViewModel) this.receiver).getDisplayItemProcessors();
    }
}
