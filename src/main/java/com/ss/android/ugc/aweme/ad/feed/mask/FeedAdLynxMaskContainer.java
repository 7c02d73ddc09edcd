/*
 * Drives a Lynx mask view for a feed ad inside a given SparkFragmentLayout. Construction builds a
 * load listener around this object, asks the comment service to create the view with it, and
 * observes the lifecycle under a FragmentActivity. bindAweme selects one card from the ad's card
 * map, tags its URL with the ad_commerce business type, and caches the card as JSON. sendEvent
 * pushes named events into the layout.
 */
package com.ss.android.ugc.aweme.ad.feed.mask;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.feed.AdCommentService;
import app.feed.AdEventNameOnlyB;
import app.feed.BundleEventListener;
import app.feed.CardModel;
import androidx.lifecycle.LifecycleOwner;
import app.feed.LynxMaskLoadListener;
import androidx.lifecycle.Lifecycle;
import app.feed.SparkFragmentLayout;
import app.feed.CharSequenceSearchUtils;
import app.feed.UriOpenListener;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

import org.json.JSONObject;

public final class FeedAdLynxMaskContainer implements LifecycleObserver {
    public Aweme aweme;
    public AwemeRawAd awemeRawAd;
    public final AdCommentService commerceService;
    public CardModel cardInfo;
    public JSONObject cardInfoJson;
    public boolean loaded;
    public boolean attached;
    public final UriOpenListener loadCallback;
    public BundleEventListener lynxView;
    public final SparkFragmentLayout mLynxViewHolder;

    public FeedAdLynxMaskContainer(SparkFragmentLayout sparkFragmentLayout) {
        this.mLynxViewHolder = sparkFragmentLayout;
        this.commerceService = (AdCommentService) CommercializeAdServiceImpl.getService().getCommentService();
        // The listener must exist before the view is created, because it is passed to createView
        // below and holds a reference back to this container.
        this.loadCallback = new LynxMaskLoadListener(this);
        BundleEventListener createView;
        if (commerceService != null) {
            IAdLandPagePreloadService service = AdLandPagePreloadServiceImpl.getService();
            if (service != null) {
                service.getPreloadPathByUrl("lynx_feed");
            }
            createView = commerceService.createView(sparkFragmentLayout, this.loadCallback);
        } else {
            // Without a comment service no view is created, and lynxView stays null.
            createView = null;
        }
        this.lynxView = createView;
        Context context = sparkFragmentLayout.getContext();
        // Lifecycle callbacks are received only when the layout's context is a FragmentActivity.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) (context instanceof FragmentActivity ? context : null);
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public final void bindAweme(Aweme aweme) {
        this.aweme = aweme;
        JSONObject json = null;
        AwemeRawAd rawAd;
        if (aweme != null) {
            rawAd = aweme.awemeRawAd;
        } else {
            rawAd = null;
        }
        this.awemeRawAd = rawAd;
        Map<String, CardModel> cardInfos;
        CardModel card;
        if (rawAd != null && (cardInfos = rawAd.cardInfos) != null) {
            // Only the card stored under key "5" is used; a missing raw ad, card map or key leaves
            // cardInfo null.
            card = cardInfos.get("5");
        } else {
            card = null;
        }
        cardInfo = card;
        // Tag the card URL with the ad_commerce business type unless it already carries it.
        if (!TextUtils.isEmpty(card != null ? card.cardUrl : null)) {
            CardModel current = cardInfo;
            if (current != null) {
                String url = current.cardUrl;
                // Tagging is skipped when "ad_commerce" already appears anywhere in the URL, so
                // binding the same card twice does not tag it again.
                if (url != null && !CharSequenceSearchUtils.contains((CharSequence) url, (CharSequence) "ad_commerce", false)) {
                    CardModel target = cardInfo;
                    if (target != null) {
                        StringBuilder builder = new StringBuilder();
                        CardModel source = cardInfo;
                        target.cardUrl = builder.append(source != null ? source.cardUrl : null)
                                .append("%3Fbusiness_type%3Dad_commerce").toString();
                    }
                    CardModel updated = cardInfo;
                    if (updated != null) {
                        String currentUrl = updated.cardUrl;
                        updated.cardUrl = Uri.parse(currentUrl == null ? "" : currentUrl).buildUpon()
                                .appendQueryParameter("business_type", "ad_commerce").toString();
                    }
                }
            }
        }
        CardModel result = cardInfo;
        // cardInfoJson is null whenever no card was found, and otherwise reflects the URL after
        // tagging.
        cardInfoJson = result != null ? result.toJsonObject() : json;
    }

    /**
     * Each name is wrapped in an event object and delivered to the layout held since construction.
     */
    public final void sendEvent(String str) {
        this.mLynxViewHolder.onEvent(new AdEventNameOnlyB(str));
    }
}
