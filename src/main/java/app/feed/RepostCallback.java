/*
 * Ties the repost panel to a state: on start it shows the panel and deletes the repost of itemId,
 * and on stop it hides the panel.
 */
package app.feed;

import com.ss.android.ugc.aweme.repost.RepostServiceImpl;

public final class RepostCallback implements RecCardStateListener {
    public RepostServiceImpl callback;
    public RecCardPanelListener repostService;
    public String itemId;

    public RepostCallback(RepostServiceImpl repostServiceImpl, RecCardPanelListener listener, String itemId) {
        // callback holds the repost service and repostService holds the panel listener.
        this.callback = repostServiceImpl;
        this.repostService = listener;
        this.itemId = itemId;
    }

    @Override
    public final void onStateStart() {
        this.repostService.onShowPanel();
        this.callback.deleteRepost(this.itemId);
    }

    @Override
    public final void onStateStop() {
        this.repostService.onHidePanel();
    }
}
