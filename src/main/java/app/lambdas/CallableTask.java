package app.lambdas;

import app.feed.InvitationShareLinkParams;
import app.feed.SharerFollowViewModel;
import app.feed.FunctionTaskExecutors;

import com.ss.android.ugc.aweme.relation.api.InviteFriendsApiService;

import java.util.concurrent.Callable;

/**
 * Callables that capture one value; the index chooses the body.
 */
public final class CallableTask implements Callable<Object> {
    public final Object captured;
    public final int index;

    public CallableTask(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 167:
                // The shared video, fetched off the main thread (blocks until it arrives).
                return ((SharerFollowViewModel) this.captured).fetchAweme();
            case 168: {
                // SharerFollowViewModel.load, beside 167: the sharer info of the share link, asked
                // with the link's fields (off the main thread; blocks until the answer arrives).
                InvitationShareLinkParams link = (InvitationShareLinkParams) this.captured;
                return FunctionTaskExecutors.awaitResult(InviteFriendsApiService.INSTANCE.getSharerInfo(
                        link.linkId, link.utmSource, link.userId, link.secUserId, link.id,
                        link.checksum, link.timestamp, link.scene, link.shareUrl, link.linkMode));
            }
            default:
                throw new IllegalStateException("no body for index " + this.index);
        }
    }
}
