package Y;

import java.util.concurrent.Callable;

/**
 * A captured int i0, string s0 and value l0 and the index of the body to run. No body is known yet
 * for the indexes 2 (ad description line count), 4 and 5 (follow status of a friends list) its
 * callers pass: each of them does nothing and returns null.
 */
public class ACallableS0S1101000_1 implements Callable {
    public final int i0;
    public final String s0;
    public final Object l0;
    public final int index;

    public ACallableS0S1101000_1(int i0, String s0, Object l0, int index) {
        this.i0 = i0;
        this.s0 = s0;
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                // RecommendRequestHelper: the social relation of platform i0 is checked on the
                // app's friends API (FriendsApiProvider) and the answer handed to l0; a failed
                // request hands null, which the callback skips.
                app.feed.TaskExecutor<com.ss.android.ugc.aweme.friends.model.RelationCheckResponse> call =
                        app.feed.FriendsApiProvider.getFriendsApi().checkSocialRelationData(this.i0);
                com.ss.android.ugc.aweme.friends.model.RelationCheckResponse response = null;
                try {
                    call.waitForCompletion();
                    if (!call.isFaulted()) {
                        response = call.getResult();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return ((kotlin.jvm.functions.Function1<Object, ?>) this.l0).invoke(response);
            }
            default:
                return null;
        }
    }
}
