package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ShareSheetController's onLoaded for its loader: the sharer's result for the shared item is in,
 * so the controller refreshes the sharer info shown on it.
 */
public final class SharerErrorCallback implements Function1<Aweme, Unit> {
    public final ShareSheetController owner;

    public SharerErrorCallback(ShareSheetController owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(Aweme aweme) {
        owner.refreshSharerInfo(aweme);
        return Unit.INSTANCE;
    }
}
