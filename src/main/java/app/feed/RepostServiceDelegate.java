/*
 * Singleton that implements IRepostService by passing each call, unchanged, to the
 * RepostServiceImpl instance fetched once when INSTANCE is created; it keeps no state beyond that
 * reference.
 */
package app.feed;

import android.net.Uri;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.IRepostService;
import com.ss.android.ugc.aweme.repost.RepostServiceImpl;

public final class RepostServiceDelegate implements IRepostService {
    public static final RepostServiceDelegate INSTANCE = new RepostServiceDelegate();

    /**
     * Read during class initialisation; an instance that getInstance returns later is not picked
     * up.
     */
    public final IRepostService service = RepostServiceImpl.getInstance();

    @Override
    public final int getRepostStatus(String itemId, String extra) {
        return this.service.getRepostStatus(itemId, extra);
    }

    @Override
    public final Uri.Builder appendRepostParams(Uri.Builder builder, int type, Aweme aweme) {
        return this.service.appendRepostParams(builder, type, aweme);
    }

    @Override
    public final void bindRepostListener(String itemId, RecCardActionCallback callback) {
        this.service.bindRepostListener(itemId, callback);
    }

    @Override
    public final void repostAweme(String itemId, RecCardPanelListener repostListener, boolean flag) {
        // The panel listener goes through as is; RepostCallback drives the same listener type
        // through onShowPanel and onHidePanel.
        this.service.repostAweme(itemId, repostListener, flag);
    }

    @Override
    public final boolean isReposted(Aweme aweme) {
        return this.service.isReposted(aweme);
    }

    @Override
    public final void updateRepostState(Aweme aweme) {
        this.service.updateRepostState(aweme);
    }

    @Override
    public final void clearRepostCache() {
        this.service.clearRepostCache();
    }
}
