/*
 * Wraps a FriendsSyncLoader as a one-argument function: invoke casts its argument to
 * FacebookUploadResult, passes it to the loader's onResult and returns Unit.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadResultFunction extends FunctionReferenceBase implements Function1 {
    public UploadResultFunction(FriendsSyncLoader friendsSyncLoader) {
        super(1, friendsSyncLoader, FriendsSyncLoader.class, "onUploadResult",
                "onUploadResult(Lcom/ss/android/ugc/aweme/friends/ufr/facebook/FacebookUploadResult;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        ((FriendsSyncLoader) this.receiver).onResult((FacebookUploadResult) obj);
        return Unit.INSTANCE;
    }
}
