package app.feed;

import android.net.Uri;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.IRepostService;

/**
 * Adds an aweme's repost state to a page URI: the same repost_status and can_repost the service
 * posts with its "update_repost" event. index 4 is the share panel's form.
 */
public final class RepostUpvoteAction implements Runnable {
    public final IRepostService service;
    public final Uri.Builder builder;
    public final Aweme aweme;
    public final int index;

    public RepostUpvoteAction(IRepostService service, Uri.Builder builder, Aweme aweme, int index) {
        this.service = service;
        this.builder = builder;
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 4) {
            builder.appendQueryParameter("repost_status",
                    String.valueOf(service.getRepostStatus(aweme.aid, "appendRepostParams")));
            builder.appendQueryParameter("can_repost", String.valueOf(service.isReposted(aweme)));
        }
    }
}
