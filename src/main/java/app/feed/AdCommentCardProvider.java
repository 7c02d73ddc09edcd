/*
 * Comment-panel delegate that creates an AdCommentCard and forwards the panel's hide events to it.
 * It keeps only the most recently created card. onHide is forwarded only while that reference is
 * set, and onDestroy clears it. bindView shows an anchored popup toast, and bindAweme passes ad
 * items to the commercialize ad service.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.ICommercializeAdService;
import com.zhiliaoapp.musically.tg.R;

public final class AdCommentCardProvider implements CommentPanelDelegate {

    public AdCommentCard card;

    @Override
    public CommentCallback createView(Context context,
                                      ViewGroup parent,
                                      Aweme aweme) {
        AdCommentCard localCard = new AdCommentCard(context, parent, aweme);
        // Only the newest card is kept, so earlier cards stop receiving onHide.
        card = localCard;
        return localCard;
    }

    @Override
    public void onDestroy() {
        card = null;
    }

    @Override
    public void bindView(View view) {
        AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(view);
        // The toast is anchored to the view passed in and shows the ce6 string resource.
        toast.setTextRes(R.string.ce6);
        toast.show();
    }

    @Override
    public void bindAweme(Aweme aweme) {
        // Items that are not ads are skipped before the service is looked up.
        if (aweme == null || !aweme.isAd()) {
            return;
        }
        ICommercializeAdService adService = CommercializeAdServiceImpl.getInstance();
        if (adService != null) {
            adService.handleAd(aweme);
        }
    }

    @Override
    public void onHide() {
        AdCommentCard localCard = card;
        if (localCard != null) {
            localCard.onHide();
        }
    }
}
