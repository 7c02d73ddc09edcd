/*
 * Hosts a Lynx-rendered ad card inside a given FrameLayout. The constructor inflates the card
 * layout, asks a lazily resolved card processor to create the view and its loader, and observes
 * the activity lifecycle. bind stores the item and prepares the card URL with the business_type
 * marker. show packs ad and layout data into an initialData query parameter and hands the URL and
 * a bundle to the loader. resume notifies the Lynx view and logs the impression, and
 * onActivityDestroy unregisters the observer and releases the view.
 */
package com.ss.android.ugc.aweme.ad.feed.card;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.feed.AbstractActivityListener;
import app.feed.AdCardController;
import app.feed.AdCardListener;
import app.feed.AdCommentService;
import app.feed.AdEventBuilder;
import app.feed.AdEventData;
import app.feed.AdLogEventFactory;
import app.feed.AdHelper;
import app.feed.BundleEventListener;
import app.feed.CardModel;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import androidx.lifecycle.Lifecycle;
import app.feed.LifecycleEvent;
import androidx.lifecycle.LifecycleOwner;
import app.feed.UriCallbackAdapter;
import app.feed.LynxCardLoadListener;
import app.feed.OnEvent;
import app.feed.RtlUtils;
import app.feed.SparkFragmentLayout;
import app.feed.StatusBarHelper;
import app.feed.StringTable;
import app.feed.CharSequenceSearchUtils;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.model.NativeSiteConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class FeedAdLynxCard
implements LifecycleObserver,
AdCardListener {
    public final AdCardController host;
    public final FrameLayout container;
    /**
     * Resolved lazily and read only through getCardProcessor as an AdCommentService.
     */
    public final LazyFactoryValue processorLazy;
    public AwemeRawAd rawAd;
    public CardModel schemaData;
    public Aweme aweme;
    public View cardView;
    public View placeholderView;
    public SparkFragmentLayout lynxView;
    /**
     * showCardWithDelay sets this to 1 as a re-entry guard, and onDismiss acts only on 2.
     */
    public int state;
    /**
     * Not assigned anywhere in this class, and it is only disabled here when non-null.
     */
    public AbstractActivityListener callback;
    /**
     * Stays null when there is no card processor, and show then loads nothing.
     */
    public BundleEventListener lynxKit;
    public final UriCallbackAdapter lynxClient;
    /**
     * Set true by bind and hide, and false by pause.
     */
    public boolean isReady;
    /**
     * Returned by isShown; show resets it to false, and this class never sets it to true.
     */
    public boolean isLoading;
    /**
     * Returned by isPlaying and reset to false by show.
     */
    public boolean isCardVisible;

    public FeedAdLynxCard(AdCardController adCardController, FrameLayout frameLayout) {
        this.host = adCardController;
        this.container = frameLayout;
        this.processorLazy = LazyFactory.lazy(StringTable.get$arr$(106));
        Context context = frameLayout.getContext();
        // The view is inflated without a parent and then added to the container explicitly.
        this.cardView = View.inflate(context, R.layout.a2j, null);
        this.lynxClient = new LynxCardLoadListener(this);
        frameLayout.addView(this.cardView);
        this.lynxView = (SparkFragmentLayout)this.cardView.findViewById(R.id.c3f);
        AdCommentService cardProcessor = this.getCardProcessor();
        BundleEventListener bundleEventListener;
        if (cardProcessor != null) {
            SparkFragmentLayout sparkFragmentLayout = this.lynxView;
            IAdLandPagePreloadService preloadService = AdLandPagePreloadServiceImpl.getInstance();
            if (preloadService != null) {
                preloadService.getPreloadPathByUrl("lynx_feed");
            }
            // The loader listener is built with this card, so load callbacks can reach this
            // instance.
            bundleEventListener = cardProcessor.createView(sparkFragmentLayout, this.lynxClient);
        } else {
            bundleEventListener = null;
        }
        this.lynxKit = bundleEventListener;
        Context hostContext = frameLayout.getContext();
        // Only a FragmentActivity context gets a lifecycle observer. With any other context,
        // onActivityDestroy is not triggered by the lifecycle.
        LifecycleOwner owner = (LifecycleOwner)(hostContext instanceof FragmentActivity ? hostContext : null);
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // Must be paired with the removeObserver call in onActivityDestroy.
                lifecycle.addObserver(this);
            }
        }
    }

    /**
     * Returns null for a non-Activity context, and throws ClassCastException if the view found
     * isn't a FrameLayout.
     */
    public final FrameLayout findStubContainer() {
        Context context = this.container.getContext();
        Activity activity = (Activity)(!(context instanceof Activity) ? null : context);
        if (activity == null) {
            return null;
        }
        ViewStub viewStub = (ViewStub)activity.findViewById(R.id.bks);
        View view;
        // An inflated ViewStub removes itself from the hierarchy, so after the first inflate the
        // stub lookup returns null and the other id is looked up instead.
        if (viewStub == null) {
            view = activity.findViewById(R.id.bkr);
        } else {
            view = viewStub.inflate();
            Objects.requireNonNull(view, "");
        }
        return (FrameLayout)view;
    }

    private AdCommentService getCardProcessor() {
        return (AdCommentService)this.processorLazy.getValue();
    }

    @Override
    public final void bind(Aweme aweme) {
        this.aweme = aweme;
        this.rawAd = aweme != null ? aweme.awemeRawAd : null;
        CardModel cardModel = AdHelper.getType14Card(aweme);
        this.schemaData = cardModel;
        // The URL is rewritten only when it is non-empty, but isReady is set regardless.
        if (!TextUtils.isEmpty(cardModel != null ? cardModel.cardUrl : null)) {
            cardModel = this.schemaData;
            if (cardModel != null) {
                String cardUrl = cardModel.cardUrl;
                // URLs that already contain ad_commerce are left alone, so binding the same model
                // again doesn't append the marker twice.
                if (cardUrl != null && !CharSequenceSearchUtils.containsText((CharSequence)cardUrl, (CharSequence)"ad_commerce", false)) {
                    CardModel target = this.schemaData;
                    if (target != null) {
                        CardModel current = this.schemaData;
                        // First appends the encoded marker text directly to the end of the
                        // existing URL string.
                        target.cardUrl = new StringBuilder().append(current != null ? current.cardUrl : null)
                                .append("%3Fbusiness_type%3Dad_commerce").toString();
                    }
                    CardModel updated = this.schemaData;
                    if (updated != null) {
                        String url = updated.cardUrl;
                        // Then adds business_type=ad_commerce as a real query parameter through
                        // the Uri builder.
                        updated.cardUrl = Uri.parse(url == null ? "" : url).buildUpon()
                                .appendQueryParameter("business_type", "ad_commerce").toString();
                    }
                }
            }
        }
        this.isReady = true;
    }

    @Override
    public final boolean isShown() {
        return this.isLoading;
    }

    @Override
    public final boolean isPlaying() {
        return this.isCardVisible;
    }

    @Override
    public final void setUrl(String string) {
        // The argument is only logged as the fail_reason extra of an othershow_fail event with
        // refer=card, and nothing is stored.
        AdEventBuilder adEventBuilder = AdLogEventFactory.newEvent("draw_ad", "othershow_fail", this.rawAd);
        adEventBuilder.addParam("refer", "card");
        adEventBuilder.addAdExtra("fail_reason", string);
        adEventBuilder.send();
    }

    @Override
    public final void show() {
        // Both flags are cleared before loading starts, even if nothing ends up being loaded.
        this.isLoading = false;
        this.isCardVisible = false;
        CardModel cardModel = this.schemaData;
        if (cardModel != null) {
            String cardUrl = cardModel.cardUrl;
            // Without a schema or a card URL, show does nothing more.
            if (cardUrl != null) {
                Uri.Builder builder = Uri.parse(cardUrl).buildUpon();
                Aweme currentAweme = this.aweme;
                CardModel currentSchema = this.schemaData;
                Context context = this.container.getContext();
                JsonObject initialData = new JsonObject();
                String cardData = "";
                String aid;
                if (currentAweme != null) {
                    AwemeRawAd awemeRawAd = currentAweme.awemeRawAd;
                    if (awemeRawAd != null) {
                        Long adId = awemeRawAd.adId;
                        // Ids are sent as decimal strings; Gson stores a null string as JSON null.
                        initialData.addProperty("adId", adId != null ? String.valueOf(adId.longValue()) : null);
                        initialData.addProperty("creativeId", awemeRawAd.getCreativeId());
                        initialData.addProperty("logExtra", awemeRawAd.logExtra);
                        Long groupId = awemeRawAd.groupId;
                        initialData.addProperty("groupId", groupId != null ? String.valueOf(groupId.longValue()) : null);
                        UrlModel clickTrackUrlList = awemeRawAd.clickTrackUrlList;
                        List<String> urlList;
                        if (clickTrackUrlList != null) {
                            urlList = clickTrackUrlList.urlList;
                        } else {
                            urlList = null;
                        }
                        // clickTrackUrlList is included only when the ad has at least one tracking
                        // URL.
                        if (urlList != null && !urlList.isEmpty()) {
                            JsonArray trackUrls = new JsonArray();
                            Iterator<String> iterator = urlList.iterator();
                            while (iterator.hasNext()) {
                                trackUrls.add(iterator.next());
                            }
                            initialData.add("clickTrackUrlList", trackUrls);
                        }
                        String nativeSiteAdInfo = awemeRawAd.nativeSiteAdInfo;
                        // A missing pageData becomes an empty string rather than null.
                        initialData.addProperty("pageData", nativeSiteAdInfo == null ? "" : nativeSiteAdInfo);
                        NativeSiteConfig nativeSiteConfig = awemeRawAd.nativeSiteConfig;
                        initialData.addProperty("lynxSchema", nativeSiteConfig != null ? nativeSiteConfig.lynxScheme : null);
                    }
                    aid = currentAweme.aid;
                } else {
                    aid = null;
                }
                // String.valueOf on a null aid yields the text "null", so itemId is always a
                // string.
                initialData.addProperty("itemId", String.valueOf(aid));
                // RTL is encoded as the number 1 or 0, not as a boolean.
                initialData.addProperty("isRTL", Integer.valueOf(RtlUtils.isContextRtl(context) ? 1 : 0));
                if (currentSchema != null) {
                    JSONObject jsonObject = currentSchema.toJsonObject();
                    if (jsonObject != null) {
                        String json = jsonObject.toString();
                        if (json != null) {
                            cardData = json;
                        }
                    }
                    // cardData appears only when a schema exists, and is an empty string when it
                    // can't be serialized.
                    initialData.addProperty("cardData", cardData);
                }
                initialData.addProperty("topSafeAreaHeight", Integer.valueOf(StatusBarHelper.INSTANCE.getStatusBarHeight(context)));
                initialData.addProperty("isCardState", Integer.valueOf(1));
                initialData.addProperty("enableCardCloseButton", Integer.valueOf(0));
                // The whole JSON object is serialized into a single encoded query parameter.
                builder.appendQueryParameter("initialData", initialData.toString());
                BundleEventListener bundleEventListener = this.lynxKit;
                if (bundleEventListener != null) {
                    String url = builder.toString();
                    Bundle bundle = new Bundle();
                    Context containerContext = this.container.getContext();
                    AdCommentService cardProcessor = this.getCardProcessor();
                    if (cardProcessor != null) {
                        // The processor fills the bundle first, so the custom-data entry put next
                        // overrides any value the processor set under the same key.
                        cardProcessor.initWith(bundle, this.aweme, containerContext);
                    }
                    AwemeRawAd ad = this.rawAd;
                    bundle.putString("bundle_native_site_custom_data", ad != null ? ad.nativeSiteCustomData : null);
                    bundleEventListener.onBundleEvent(url, bundle);
                }
            }
        }
    }

    @Override
    public final void hide() {
        this.isReady = true;
    }

    @Override
    public final void pause() {
        this.isReady = false;
    }

    @Override
    public final void resume() {
        // The Lynx view is told the card is shown before the impression is logged.
        this.sendLynxEvent("event_card_show", null);
        AdEventBuilder adEventBuilder = AdLogEventFactory.newEvent("draw_ad", "othershow", this.rawAd);
        adEventBuilder.addParam("refer", "card");
        adEventBuilder.send();
    }

    public final void sendLynxEvent(String string, Map<String, ? extends Object> map) {
        SparkFragmentLayout sparkFragmentLayout = this.lynxView;
        // Does nothing before a view exists; the map may be null.
        if (sparkFragmentLayout != null) {
            sparkFragmentLayout.onEvent(new AdEventData(string, map));
        }
    }

    public final void showCardWithDelay() {
        // Repeated calls do nothing while the state is still 1.
        if (this.state == 1) {
            return;
        }
        this.state = 1;
        AbstractActivityListener abstractActivityListener = this.callback;
        if (abstractActivityListener != null) {
            abstractActivityListener.setCallbackEnabled(false);
        }
        // The rest of the work is posted to the card view's message queue instead of running in
        // this call.
        this.cardView.post(new ARunnableS2S0100000_1(this, 23));
    }

    @Override
    public final void onDismiss() {
        if (this.state == 2) {
            // State 2 is not set in this class, so this depends on another writer of state.
            AdCardController.pauseVideoForWebAd();
        }
    }

    @Override
    public final void onClickClose() {
        // Only the view is hidden; the flags and state stay as they are.
        this.cardView.setVisibility(View.GONE);
    }

    @OnEvent(value=LifecycleEvent.ON_DESTROY)
    public final void onActivityDestroy() {
        Context context = this.container.getContext();
        LifecycleOwner owner = (LifecycleOwner)(!(context instanceof FragmentActivity) ? null : context);
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // Undoes the registration made in the constructor so that the lifecycle stops
                // referencing this card.
                lifecycle.removeObserver(this);
            }
        }
        AbstractActivityListener abstractActivityListener = this.callback;
        if (abstractActivityListener != null) {
            abstractActivityListener.setCallbackEnabled(false);
        }
        SparkFragmentLayout sparkFragmentLayout = this.lynxView;
        if (sparkFragmentLayout != null) {
            // Releases the Lynx view; the field is not cleared afterwards.
            sparkFragmentLayout.release();
        }
    }
}
