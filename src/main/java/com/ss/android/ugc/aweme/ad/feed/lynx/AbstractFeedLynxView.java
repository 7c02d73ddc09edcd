/*
 * Hosts a Lynx-based ad view inside a feed container, with subclasses supplying the schema and the
 * loader. The constructor inflates a layout and finds its SparkFragmentLayout. It then replaces
 * the container's children with that layout and, under a FragmentActivity, observes the activity
 * lifecycle. setAweme stores the ad that buildLynxParams later reads to produce the JSON
 * parameters handed to the Lynx page. onResult pushes string results back into the layout as
 * events.
 */
package com.ss.android.ugc.aweme.ad.feed.lynx;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.feed.AdCommentService;
import app.feed.AdEventNameOnlyA;
import app.feed.AdPlayerControl;
import app.feed.AdStringCallback;
import app.feed.BundleEventListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import app.feed.RtlUtils;
import app.feed.SparkFragmentLayout;
import app.feed.StatusBarHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public abstract class AbstractFeedLynxView implements LifecycleObserver, AdStringCallback {
    public boolean attached;
    public Aweme aweme;
    public AwemeRawAd awemeRawAd;
    public AdCommentService commerceService;
    public ViewGroup container;
    public boolean loaded;
    public final AdPlayerControl listener;
    public SparkFragmentLayout lynxView;
    public View rootView;
    public BundleEventListener contentLoader;

    public abstract BundleEventListener createLynxView();

    /**
     * The view's Lynx kit, made by createLynxView on first use and kept, as FeedAdLynxCard keeps
     * its lynxKit. Null when the subclass makes none.
     */
    public BundleEventListener getContentLoader() {
        // A null result from createLynxView is not cached, so each later call invokes
        // createLynxView again until it returns a non-null loader.
        if (contentLoader == null) {
            contentLoader = createLynxView();
        }
        return contentLoader;
    }

    public abstract String getSchema();

    public AbstractFeedLynxView(ViewGroup viewGroup, AdPlayerControl adPlayerControl) {
        container = viewGroup;
        listener = adPlayerControl;
        // The cast throws ClassCastException if the returned comment service is not an
        // AdCommentService, so construction fails in that case.
        commerceService = (AdCommentService) CommercializeAdServiceImpl.getService().getCommentService();
        View inflate = View.inflate(container.getContext(), R.layout.a2l, null);
        this.rootView = inflate;
        lynxView = (SparkFragmentLayout) inflate.findViewById(R.id.c3e);
        // Any views already in the container are dropped, leaving the inflated root as its only
        // child.
        container.removeAllViews();
        container.addView(rootView);
        Context context = container.getContext();
        // Only a FragmentActivity context registers this object as a lifecycle observer; with any
        // other context no lifecycle callbacks arrive.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) (context instanceof FragmentActivity ? context : null);
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public void setAweme(Aweme newAweme) {
        aweme = newAweme;
        // The raw ad is always taken from the new aweme, so the two fields stay in step; passing
        // null clears both.
        awemeRawAd = newAweme != null ? newAweme.awemeRawAd : null;
    }

    // No-op by default; subclasses may react to the event name.
    public void onLynxEvent(String name) {
    }

    /**
     * Ad keys are written only when awemeRawAd is set, while itemId, isRTL and topSafeAreaHeight
     * are always written. Gson stores a null value as JSON null, so a present key may hold null.
     */
    public JsonObject buildLynxParams() {
        JsonObject params = new JsonObject();
        AwemeRawAd rawAd = awemeRawAd;
        if (rawAd != null) {
            Long adId = rawAd.adId;
            // The id is sent as text, so an adId of 123 becomes the string "123" rather than a
            // JSON number.
            params.addProperty("adId", adId != null ? String.valueOf(adId.longValue()) : null);
            params.addProperty("creativeId", rawAd.getCreativeId());
            params.addProperty("logExtra", rawAd.logExtra);
            Long groupId = rawAd.groupId;
            params.addProperty("groupId", groupId != null ? String.valueOf(groupId.longValue()) : null);
            UrlModel clickTrackUrlList = rawAd.clickTrackUrlList;
            List<String> urlList = clickTrackUrlList != null ? clickTrackUrlList.urlList : null;
            // The clickTrackUrlList key is added only for a non-empty list; a null or empty list
            // leaves the key out entirely.
            if (!(urlList == null || urlList.isEmpty())) {
                JsonArray clickTrackUrls = new JsonArray();
                for (String url : urlList) {
                    clickTrackUrls.add(url);
                }
                params.add("clickTrackUrlList", clickTrackUrls);
            }
            String nativeSiteAdInfo = rawAd.nativeSiteAdInfo;
            // pageData is never null: a missing native site info is sent as an empty string.
            if (nativeSiteAdInfo == null) {
                nativeSiteAdInfo = "";
            }
            params.addProperty("pageData", nativeSiteAdInfo);
        }
        Aweme currentAweme = aweme;
        // String.valueOf turns a missing aweme into the text "null", not JSON null.
        params.addProperty("itemId", String.valueOf(currentAweme != null ? currentAweme.aid : null));
        // The direction flag is sent as the number 1 for right-to-left and 0 otherwise, not as a
        // boolean.
        params.addProperty("isRTL", Integer.valueOf(RtlUtils.isContextRtl(container.getContext()) ? 1 : 0));
        Context context = container.getContext();
        // With no context the key is still written, holding JSON null.
        params.addProperty("topSafeAreaHeight", context != null ? Integer.valueOf(StatusBarHelper.helper.getTopSafeAreaHeight(context)) : null);
        return params;
    }

    public void onDetach() {
    }

    /**
     * Each string result is wrapped in an event and delivered to the Lynx layout; this method is
     * final, so subclasses cannot change that routing.
     */
    @Override
    public final void onResult(String str) {
        this.lynxView.onEvent(new AdEventNameOnlyA(str));
    }
}
