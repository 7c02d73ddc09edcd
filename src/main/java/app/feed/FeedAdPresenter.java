/*
 * Binds one feed item (an Aweme) to the ad views of a video view holder and drives the ad's side
 * panels. The constructor looks up views in the item view and creates the helpers: the mask card,
 * the clean-mode card, the pop-up, the sticker and two trackers. setAweme then hands each new item
 * to every helper, builds the bottom banner when the ad carries one, and configures the shared
 * measurement setup. The static helpers switch clean mode and the pop-up on and off, and tell the
 * rest of the app by sending named events through AppEventCenter's main-thread dispatcher. The
 * flags inCleanMode, adDisplayed, paused and visibleToUser hold the state these calls share, and
 * setAweme must run before the clean-mode helpers because some of them read the current item.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMRCManager;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementConfiguration;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.config.DefaultMeasurementConfiguration;
import com.ss.android.ugc.aweme.ad.FeedAdServiceImpl;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.commercialize.AdDurationProvider;
import com.ss.android.ugc.aweme.feed.commercialize.AdMeasurementTracker;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.commercialize.FeedAdClickListener;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.BottomBanner;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd.NativeAuthor;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.service.ICommercializeAdService;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdPresenter extends BaseFeedPresenter {
    /**
     * Built in the constructor around this presenter; its adRef feeds the duration provider, and
     * the holder itself is wrapped as the tracker in configureMeasurement.
     */
    public final AdMeasurementHolder measurementTrackerHolder;
   
    public View bottomView;
    public AdCardPresenter cleanModeView;
    public Context context;
    public AdCardController maskController;
    public OverlayLayout playerView;
    public ViewGroup parentLayout;
    public View maskView;
    public View adLayer;
    public AdBottomBarView bottomBannerView;
    public ViewStub cleanModeStub;
    public AdFeedController cleanModeController;
    public ViewStub bottomStub;
    public AdPlayerControl stickerController;
    public AdActionButtonView adClickView;
    public AdWebViewTracker adStateHolder;
    public AdStayTracker adInfoHolder;
    /**
     * Fetched from the base presenter after super() has run; its text provider is passed to each
     * OM ad session that setAweme creates.
     */
    public final SceneTextProvider impressionTracker;
    public final VideoViewHolder videoViewHolder;
    public AdState currentAdState;
    public AdState pendingState = new AdState();
    public boolean adDisplayed = false;
    public boolean inCleanMode = false;
    public final CleanModeCallback cleanModeListener = new CleanModeCallback(this, (byte) 0);
    public boolean hasMask = false;
    public boolean maskShown = false;
    public boolean wasPaused = false;
    public boolean hideCardForAd = false;
    public boolean paused = false;
    public int adIndex;
    public int playCount = 0;
    public boolean stickerEnabled = false;
    public long lastTimestamp;
    public int adState;
    /**
     * Cleared by onPause and set again by onResume; nothing else in this class changes it.
     */
    public boolean visibleToUser = true;
    public boolean bottomEnabled = true;
    /** The next first frame is this ad's first show: it reports first_play and starts the timers, then clears this. */
    public boolean needsFirstShow = true;
    /** Set while an automatic replay is pending; without continue-play, the next first frame treats it as a first show. */
    public boolean autoPlayPending = false;
    /** Whether the ad layer must be refreshed; a first show clears it. */
    public boolean shouldRefresh = false;
    public final AdEnabledFlag enabledFlag = new AdEnabledFlag();
    /**
     * May be null, so the constructor creates the clean-mode and sticker controllers only when it
     * is present.
     */
    public final IFeedAdService feedAdService = FeedAdServiceImpl.getInstance();
    /**
     * Read once per presenter, so later changes to the enabler have no effect on an existing
     * instance.
     */
    public final boolean omSdkEnabled = OmSdkEnabler.isEnabled();
    /**
     * One configuration object, changed in place and pushed again by configureMeasurement on every
     * setAweme.
     */
    public final IMeasurementConfiguration measurementConfiguration = new DefaultMeasurementConfiguration();
    /**
     * Null until the first non-null setAweme; a null argument leaves the previous item in place.
     */
    public Aweme aweme;
    /**
     * Counterpart of pauseWebVideo: it broadcasts the resume event with a null payload to whoever
     * listens for it.
     */
    public static void resumeWebVideo() {
        AppEventCenter registry = AppEventCenter.INSTANCE;
        registry.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_resume_video", null));
    }
    /**
     * Returns false, with no event and no log, while a half-screen panel is open or when there is
     * no clean-mode controller. Otherwise it sends the enter event, and the controller's isEmpty()
     * result becomes both inCleanMode and the return value.
     */
    public static boolean enterCleanMode(FeedAdPresenter presenter) {
        PanelLauncher.holder.getSession();
        boolean anyPanelOpen = HalfScreenPanelLauncher.isAnyPanelOpen();
        if (anyPanelOpen) {
            return false;
        }
        if (presenter.cleanModeController == null) {
            return false;
        }
        AppEventCenter eventCenter = AppEventCenter.INSTANCE;
        // Sent before the outcome is known, so listeners get it even when the attempt ends in the
        // othershow_fail log.
        eventCenter.isMainThread().dispatchEvent(new KeyValuePair("enter_ad_clean_mode", null));
        boolean empty = presenter.cleanModeController.isEmpty();
        presenter.inCleanMode = empty;
        if (empty) {
            presenter.pauseWebVideo();
            // INVISIBLE hides the layer but keeps its layout space; quitCleanMode sets it back to
            // VISIBLE.
            presenter.adLayer.setVisibility(View.INVISIBLE);
            Aweme aweme = presenter.aweme;
            // The null checks guard only the success log, which adds the card type as
            // background_type and is_lynx set to 1.
            if (aweme != null && aweme.awemeRawAd != null) {
                AdLogEvent adLogEvent = AdLogEventFactory.create("background_ad", "othershow", presenter.aweme.awemeRawAd);
                adLogEvent.addAdExtra("background_type", String.valueOf(presenter.aweme.awemeRawAd.nativeCardType));
                adLogEvent.addAdExtra("is_lynx", Integer.valueOf(1));
                adLogEvent.send();
            }
        } else {
            // Reads presenter.aweme with no null check, so this path expects setAweme to have
            // bound an ad first.
            AdLogEventFactory.create("background_ad", "othershow_fail", presenter.aweme.awemeRawAd).send();
        }
        return presenter.inCleanMode;
    }

    /**
     * Hides the mask card before it tries the pop-up, and the mask stays hidden even when no
     * pop-up shows; exitCleanMode shows it again.
     */
    public static boolean showPopUp(FeedAdPresenter presenter) {
        PanelLauncher.holder.getSession();
        boolean anyPanelOpen = HalfScreenPanelLauncher.isAnyPanelOpen();
        boolean z = false;
        if (anyPanelOpen) {
            return false;
        }
        presenter.maskController.setHiddenState(true);
        AdCardPresenter adCardPresenter = presenter.cleanModeView;
        if (adCardPresenter != null) {
            // The pop-up gets a callback that pauses web video, and its show result is stored in
            // adDisplayed as well as returned.
            z = adCardPresenter.show(() -> presenter.pauseWebVideo());
            presenter.adDisplayed = z;
        }

        return z;
    }
    /**
     * True only when a clean-mode controller exists and reports hasMore().
     */
    private boolean isCleanModeActive() {
        AdFeedController adFeedController = cleanModeController;
        if (adFeedController == null) {
            return false;
        }
        return adFeedController.hasMore();
    }
    /**
     * True only for an item with a fake ad author that is not itself an ad: fake author with isAd
     * false gives true, and fake author with isAd true gives false.
     */
    public static boolean shouldShowCard(FeedAdPresenter presenter) {
        boolean isAdFakeAuthor = AdHelper.isAdFakeAuthor(presenter.aweme);
        boolean isAd = AdHelper.isAd(presenter.aweme);
        return !isAd && isAdFakeAuthor;
    }

    /**
     * Every view comes from the given item view and any lookup may return null, so the click
     * listener, the pop-up card and the controllers are each created only when their inputs exist.
     * The mask controller and both trackers are always created.
     */
    public FeedAdPresenter(VideoViewHolder videoViewHolder2, View view) {
        super(videoViewHolder2);
        this.videoViewHolder = videoViewHolder2;
        this.context = view.getContext();
        this.adClickView = (AdActionButtonView) view.findViewById(R.id.cd4);
        this.maskView = view.findViewById(R.id.bzf);
        this.parentLayout = (ViewGroup) view.findViewById(R.id.bn_);
        if (this.adClickView != null) {
            this.adClickView.setOnClickListener(new FeedAdClickListener(this));
        }
        this.impressionTracker = getComponent(SceneTextProvider.class);
        this.measurementTrackerHolder = new AdMeasurementHolder(this);
        this.adLayer = view.findViewById(R.id.d2l);
        this.bottomView = view.findViewById(R.id.d1l);
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.d1v);
        if (viewStub != null) {
            AdCommentSection viewConfig = new AdCommentSection();
            viewConfig.viewStub = viewStub;
            // createCard can return other AdCard types; only an AdCardPresenter becomes the pop-up
            // view.
            AdCard createCard = CommercializeAdServiceImpl.getInstance().createCard(this.context, viewConfig);
            if (createCard instanceof AdCardPresenter) {
                this.cleanModeView = (AdCardPresenter) createCard;
            }
        }
        this.playerView = (OverlayLayout) view.findViewById(R.id.bkm);
        this.bottomStub = (ViewStub) view.findViewById(R.id.bzy);
        this.maskController = new AdCardController(view);
        this.cleanModeStub = (ViewStub) view.findViewById(R.id.d1x);
        if (this.feedAdService != null) {
            // The stubs are passed as found, so they may be null.
            this.cleanModeController = this.feedAdService.createFeedAdCard(this.cleanModeStub);
            this.stickerController = this.feedAdService.createButtonAdView(this.bottomStub);
        }
        this.adStateHolder = new AdWebViewTracker();
        this.adInfoHolder = new AdStayTracker();
    }

    /**
     * A null item is ignored. A non-null one resets needsFirstShow and is pushed in turn to the
     * mask card, the clean-mode card, the sticker, the trackers, the bottom banner and
     * measurement.
     */
    @Override
    public final void setAweme(Aweme aweme) {
        Aweme aweme2 = aweme;
        if (aweme2 != null) {
            this.aweme = aweme2;
            this.needsFirstShow = true;
            if (this.maskController != null) {
                AdCardController controller = this.maskController;
                // For an ad, a type-14 card binds the item to the Lynx card, and an ad without one
                // unbinds the card by binding null. A non-ad item leaves this controller's binding
                // as it was.
                if (aweme2.isAd()) {
                    if (!AdHelper.hasType14Card(aweme2)) {
                        controller.aweme = null;
                        if (controller.holder.listener != null) {
                            controller.holder.listener.bind(null);
                        }
                    } else {
                        controller.aweme = aweme2;
                        controller.container = controller.holder.container;
                        AdCardContainerHolder adCardContainerHolder = controller.holder;
                        if (adCardContainerHolder.listener == null) {
                            FrameLayout layout = adCardContainerHolder.container;
                            // Created once per container holder and kept, so later items reuse the
                            // same card and only bind again.
                            adCardContainerHolder.listener = new FeedAdLynxCard(controller, layout);
                        }
                        controller.listener = adCardContainerHolder.listener;
                        if (controller.listener != null) {
                            controller.listener.bind(aweme2);
                        }
                        controller.reset();
                    }
                }
                // Any item without a type-14 card, ad or not, dismisses the mask.
                if (!AdHelper.hasType14Card(this.aweme)) {
                    this.maskController.dismiss();
                }
            }
            if (this.cleanModeController != null) {
                this.cleanModeController.updateAweme(this.aweme);
                // The controller always gets the new item, but refresh() runs only for card type
                // 13.
                if (AdHelper.hasCardType13(this.aweme)) {
                    this.cleanModeController.refresh();
                }
            }
            if (this.stickerController != null) {
                this.stickerController.bindAweme(this.aweme);
                AdPlayerControl adPlayerControl = this.stickerController;
                adPlayerControl.play();
                // The sticker is stopped unless sticker data exists with showSeconds equal to 0.
                // No data stops it, showSeconds 5 stops it, and showSeconds 0 goes on to sizing
                // and seeking.
                if (AdHelper.getStickerData(this.aweme) == null || AdHelper.getStickerData(this.aweme).showSeconds != 0) {
                    this.stickerController.stop();
                } else {
                    Context viewContext = this.context;
                    Video video = this.aweme.video;
                    this.aweme.getOcrLocation();
                    SizeOutput displaySize = null;
                    // Without a video, displaySize stays null. Otherwise it starts as the video's
                    // own width and height and goes to ScreenFitter together with a new view that
                    // is never attached; FeedLayoutState.enabled picks fitWithLimit over
                    // fitViewToScreen.
                    if (video != null) {
                        displaySize = new SizeOutput(video.width, video.height);
                        View materialDrawableView = new View(viewContext);
                        materialDrawableView.setLayoutParams(new ViewGroup.MarginLayoutParams(0, 0));
                        if (FeedLayoutState.enabled) {
                            ScreenFitter.fitWithLimit(viewContext, materialDrawableView, video.width, video.height, displaySize);
                        } else {
                            ScreenFitter.fitViewToScreen(viewContext, materialDrawableView, video.width, video.height, displaySize);
                        }
                    }
                    IntSize intSize = displaySize != null ? new IntSize(displaySize.width, displaySize.height) : null;
                    // The cast requires the sticker controller to be an AdLynxStickerHolder; any
                    // other AdPlayerControl would throw a ClassCastException here.
                    AdLynxStickerHolder adLynxStickerHolder = (AdLynxStickerHolder) this.stickerController;
                    adLynxStickerHolder.callback = intSize;
                    AdPlayerControl adPlayerControl2 = this.stickerController;
                    // 300 is kept when the settings lookup throws; either way the value is the
                    // argument to seekTo.
                    int delay = 300;
                    try {
                        SettingsManager.getInstance();
                        delay = SettingsManager.getInt("lynx_sticker_delay_setting", 300);
                    } catch (Throwable unused) {
                        // keep the default delay
                    }
                    adPlayerControl2.seekTo(delay);
                }
            }
            // Both trackers get the new item and context on every call, whatever the item type.
            AdWebViewTracker adWebViewTracker = this.adStateHolder;
            Context context = this.context;
            adWebViewTracker.aweme = aweme2;
            adWebViewTracker.context = context;
            AdStayTracker adStayTracker2 = this.adInfoHolder;
            Context context2 = this.context;
            adStayTracker2.aweme = aweme2;
            adStayTracker2.context = context2;
            // Builds or reuses the bottom banner only for items with a bottom-banner app ad.
            if (AdHelper.hasBottomBannerAppAd(this.aweme)) {
                // A new banner view is created only when the context is an Activity, and the stub
                // is looked up in the whole activity rather than the item view. Otherwise the
                // banner from an earlier item, if any, is reused.
                if (this.context instanceof Activity) {
                    ViewStub viewStub = (ViewStub) ((Activity) this.context).findViewById(R.id.cgu);
                    ViewConfig viewConfig = new ViewConfig();
                    viewConfig.stub = viewStub;
                    ICommercializeAdService instance = CommercializeAdServiceImpl.getInstance();
                    if (instance != null) {
                        AdCard createCard = instance.createCard(this.context, viewConfig);
                        if (createCard instanceof AdBottomBarView) {
                            this.bottomBannerView = (AdBottomBarView) createCard;
                            AdBottomBarView adBottomBarView = this.bottomBannerView;
                            // The banner handles clicks on its container and its button itself;
                            // the presenter's own reaction goes through the click callback set
                            // below.
                            adBottomBarView.container.setOnClickListener(adBottomBarView);
                            adBottomBarView.getButtonView().setOnClickListener(adBottomBarView);
                        }
                    }
                }
                AdBottomBarView bottomBarView = this.bottomBannerView;
                if (bottomBarView == null) {
                    // Returning here also skips the measurement setup and OM session creation at
                    // the end of setAweme for this item.
                    return;
                }
                ViewConfig viewConfig2 = new ViewConfig();
                Context context3 = this.context;
                Aweme aweme3 = this.aweme;
                AdBottomBarClickCallback clickCallback = new AdBottomBarClickCallback(this);
                viewConfig2.context = context3;
                viewConfig2.aweme = aweme3;
                viewConfig2.clickCallback = clickCallback;
                bottomBarView.aweme = viewConfig2.aweme;
                bottomBarView.context = viewConfig2.context;
                bottomBarView.clickCallback = viewConfig2.clickCallback;
                // The text set here is replaced by the later setText, which uses the raw ad's
                // buttonText fitted to 66 dp; only the background set on the next line stays.
                bottomBarView.getButtonView().setText(AdButtonTextHelper.getButtonText(bottomBarView.context, bottomBarView.aweme, false));
                bottomBarView.getButtonView().setBackgroundResource(R.drawable.aga);
                TextView textualView = (TextView) bottomBarView.textualView.getValue();
                Aweme textualAweme = bottomBarView.aweme;
                AwemeRawAd textualRawAd;
                String homepageBottomTextual;
                // Each field read in the banner is null-safe: a missing item or raw ad gives null
                // text instead of throwing.
                if (textualAweme != null && (textualRawAd = textualAweme.awemeRawAd) != null) {
                    homepageBottomTextual = textualRawAd.homepageBottomTextual;
                } else {
                    homepageBottomTextual = null;
                }
                textualView.setText(homepageBottomTextual);
                Aweme typeAweme = bottomBarView.aweme;
                AwemeRawAd typeRawAd;
                String type;
                if (typeAweme != null && (typeRawAd = typeAweme.awemeRawAd) != null) {
                    type = typeRawAd.type;
                } else {
                    type = null;
                }
                String appName;
                // TextUtils.equals treats null safely, so a missing type falls through to the
                // native author's bottom-banner recommend text. Only type "app" uses the app name.
                if (TextUtils.equals(type, "app")) {
                    Aweme appAweme = bottomBarView.aweme;
                    AwemeRawAd appRawAd;
                    if (appAweme != null && (appRawAd = appAweme.awemeRawAd) != null) {
                        appName = appRawAd.appName;
                    } else {
                        appName = null;
                    }
                } else {
                    Aweme bannerAweme = bottomBarView.aweme;
                    AwemeRawAd bannerRawAd;
                    NativeAuthor nativeAuthor;
                    BottomBanner bottomBanner;
                    if (bannerAweme != null && (bannerRawAd = bannerAweme.awemeRawAd) != null
                            && (nativeAuthor = bannerRawAd.nativeAuthor) != null
                            && (bottomBanner = nativeAuthor.bottomBanner) != null) {
                        appName = bottomBanner.recommendText;
                    } else {
                        appName = null;
                    }
                }
                // The title may use the screen width minus 176 dp. For example, on a 1080 px
                // screen where 176 dp converts to 528 px, the title is fitted into 552 px.
                AdBottomBarView.getTitleView(bottomBarView)
                        .setText(AdBottomBarView.fitText(appName, AdBottomBarView.getTitleView(bottomBarView),
                                DensityUtils.getScreenWidth(bottomBarView.context) - DensityUtils.dip2Px(bottomBarView.context, 176.0F)));
                TextView buttonView = bottomBarView.getButtonView();
                String buttonText = null;
                Aweme buttonAweme = bottomBarView.aweme;
                if (buttonAweme != null) {
                    AwemeRawAd buttonRawAd = buttonAweme.awemeRawAd;
                    if (buttonRawAd != null) {
                        buttonText = buttonRawAd.buttonText;
                    }
                }
                buttonView.setText(AdBottomBarView.fitText(buttonText, bottomBarView.getButtonView(), DensityUtils.dip2Px(bottomBarView.context, 66.0F)));
                Aweme authorAweme = bottomBarView.aweme;
                if (authorAweme != null) {
                    User author = authorAweme.author;
                    if (author != null) {
                        // prefer the medium avatar, then the thumbnail, then the large one
                        UrlModel avatar = null;
                        if (author.avatarMedium != null) {
                            avatar = author.avatarMedium;
                        } else if (author.avatarThumb != null) {
                            avatar = author.avatarThumb;
                        } else if (author.avatarLarger != null) {
                            avatar = author.avatarLarger;
                        }
                        // With no avatar at any size, nothing is loaded and the view keeps
                        // whatever it showed before.
                        if (avatar != null) {
                            ImageLoader.loadUrlModelSized((AvatarImageView) bottomBarView.avatarView.getValue(), avatar, -1, -1);
                        }
                    }
                }
            }

            // May be null; configureMeasurement then does nothing and no session is created.
            IOMSDKManager measurementManager = MeasurementState.omSdkManager;
            System.currentTimeMillis();
            configureMeasurement(this, measurementManager);

            // A session is created only for ads, and only when the OM SDK was enabled when this
            // presenter was built.
            if (measurementManager != null && this.omSdkEnabled && aweme2.isAd()) {
                measurementManager.createAdSession(aweme2, this.context, this.impressionTracker.getTextProvider());
            }
        }
    }

     /**
      * Changes the presenter's single configuration object and pushes it to the manager; with a
      * null manager nothing changes. The duration provider takes the ad that
      * measurementTrackerHolder refers to at this moment, and the comment view is set only when an
      * activity is available.
      */
     public static void configureMeasurement(FeedAdPresenter presenter, IOMSDKManager iOMSDKManager) {
        if (iOMSDKManager != null) {
            presenter.measurementConfiguration.setCustomGetCurrentPositon(CurrentPositionProvider.INSTANCE::getCurrentPosition);
            presenter.measurementConfiguration.setCustomGetDuration(new AdDurationProvider(presenter.measurementTrackerHolder.adRef.get()));
            presenter.measurementConfiguration.setTracker(new AdMeasurementTracker(presenter.measurementTrackerHolder));
            presenter.measurementConfiguration.setDebugMode(false);
            Activity activity = presenter.getActivity();
            if (activity != null) {
                presenter.measurementConfiguration.setCommentView(activity.findViewById(R.id.cdn));
            }
            iOMSDKManager.updateMeasurementConfiguration(presenter.measurementConfiguration);
        }
    }
    /**
     * Does nothing without a clean-mode controller. Otherwise it sends the quit event, passes z to
     * setEmpty, shows the ad layer again, and takes inCleanMode from hasMore().
     */
    public static void quitCleanMode(FeedAdPresenter feedAdPresenter, boolean z) {
        if (feedAdPresenter.cleanModeController != null) {
            AppEventCenter eventCenter = AppEventCenter.INSTANCE;
            eventCenter.isMainThread().dispatchEvent(new KeyValuePair("quit_ad_clean_mode", null));
            feedAdPresenter.cleanModeController.setEmpty(z);
            feedAdPresenter.adLayer.setVisibility(View.VISIBLE);
            feedAdPresenter.inCleanMode = feedAdPresenter.cleanModeController.hasMore();
        }
    }
    /**
     * Always returns exactly two entries, the player view and the click view, added without null
     * checks, so either may be null.
     */
    @Override
    public final List<View> getVisibleViews() {
        ArrayList arrayList = new ArrayList();

        arrayList.add(playerView);

        arrayList.add(adClickView);

        return arrayList;
    }

    /**
     * Returns early only when the pop-up exists, is not enabled and clean mode is not active; with
     * no pop-up it always goes on. It then shows the mask again and clears adDisplayed and
     * inCleanMode.
     */
    public final void exitCleanMode(boolean z, boolean z2) {
        if (this.cleanModeView != null) {
            if (!this.cleanModeView.isEnabled()) {
                if (!this.isCleanModeActive()) {
                    return;
                }
            }
        }
        AppEventCenter eventCenter = AppEventCenter.INSTANCE;
        eventCenter.isMainThread().dispatchEvent(new KeyValuePair("quit_ad_clean_mode", null));
        this.maskController.setHiddenState(false);
        this.adDisplayed = false;
        this.inCleanMode = false;
        // When the controller has more, quitCleanMode runs and sets inCleanMode back from
        // hasMore(), so it ends true. Otherwise the pop-up is closed through bindData with a
        // callback that carries z2.
        if (this.isCleanModeActive()) {
            quitCleanMode(this, z);
        } else if (this.cleanModeView != null) {
            this.cleanModeView.bindData(z, new CleanModeExitCallback(this, z2));
        }
    }

    /**
     * i is checked against the ad's mask count. showMaskRecycle always wins. Otherwise, with
     * showMaskTimes 3, i equal to 2 gives false and i equal to 3 gives true unless hideCardForAd
     * is set, and a showMaskTimes of 0 never shows the mask.
     */
    public final boolean shouldShowMask(Aweme aweme, int i) {
        if (aweme == null || !aweme.isAd()) {
            return false;
        }
        if (aweme.awemeRawAd.showMaskRecycle) {
            return true;
        }
        if (aweme.awemeRawAd.showMaskTimes > 0 && i >= aweme.awemeRawAd.showMaskTimes && !this.hideCardForAd) {
            return true;
        }
        return false;
    }

    /**
     * Broadcasts the pause event with a null payload; enterCleanMode and the pop-up's show
     * callback both call it.
     */
    public final void pauseWebVideo() {
        AppEventCenter registry = AppEventCenter.INSTANCE;
        registry.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
    }
    /**
     * Sets paused and hides the mask; onRestore undoes both.
     */
    @Override
    public final void onHide2() {
        this.paused = true;
        this.maskController.setHiddenState(true);
    }
    @Override
    public final void onRestore() {
        this.paused = false;
        this.maskController.setHiddenState(false);
    }
    @Override
    public final void onPause() {
        this.visibleToUser = false;
    }
    @Override
    public final void onResume() {
        this.visibleToUser = true;
    }
    @Override
    public final void onPrepare() {
        // The label view, when present, is released for every item. MRC ad view teardown happens
        // only for ads with a context and a view holder.
        if (this.adClickView != null) {
            this.adClickView.resetState();
        }
        if (this.aweme != null) {
            if (this.context != null) {
                if (this.aweme.isAd() && this.videoViewHolder != null) {
                    // The MRC manager may be null, and teardown is then skipped.
                    IMRCManager mrcManager = MeasurementState.mrcManager;
                    if (mrcManager != null) {
                        mrcManager.onDestroyAdView("recommendFeed");
                    }
                }
            }
        }
    }
}
