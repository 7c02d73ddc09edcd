package app.feed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl;
import com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService;

import java.util.List;

/**
 * The zero-rating (free data) entrances as the feed, profile, panels and pages reach them:
 * listening to their visibility, showing them in a container and adding their query parameters to
 * a page URL. Every call goes to the zero rating service.
 */
public final class ProfileMenuBuilder {
    public static final ProfileMenuBuilder INSTANCE = new ProfileMenuBuilder();
    public static final ProfileMenuBuilder instance = INSTANCE;

    private ProfileMenuBuilder() {
    }

    private static IZeroRatingService service() {
        return ZeroRatingServiceImpl.getInstance();
    }

    public final void addListener(EntranceVisibilityListener listener) {
        service().addListener(listener);
    }

    public final void removeListener(EntranceVisibilityListener listener) {
        service().removeListener(listener);
    }

    /** Shows the entrance of that source in the container, clicks going to the listener. */
    public final void attach(ViewGroup container, EntranceSource source, View.OnClickListener listener) {
        service().showEntrance(container, source, listener);
    }

    /** Adds the entrances and the zero-rating state to the URL as query parameters. */
    public static void appendEntrances(Uri.Builder builder, List<EntranceInfo> entrances) {
        service().appendParams(builder, entrances);
    }

    /** Same as appendEntrances. */
    public final void appendParams(Uri.Builder builder, List<EntranceInfo> entrances) {
        appendEntrances(builder, entrances);
    }

    /** Same as appendEntrances. */
    public final void appendQueries(Uri.Builder builder, List<EntranceInfo> entrances) {
        appendEntrances(builder, entrances);
    }
}
