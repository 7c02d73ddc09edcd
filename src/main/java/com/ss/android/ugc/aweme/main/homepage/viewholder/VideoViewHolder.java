package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.AuthorInfoHolder;
import app.feed.AutoScrollPresenter;
import app.feed.CommentCountViewHolder;
import app.feed.DiggViewHolder;
import app.feed.FeedAvatarPresenter;
import app.feed.ShareActionViewHolder;
import app.feed.VideoDescViewHolder;
import app.feed.BannerCallbacks;
import app.feed.BannerRenderer;
import app.feed.FeedAdPresenter;
import app.feed.FeedPanelController;
import app.feed.PlayIconController;
import app.feed.GestureView;
import app.feed.PageArgs;
import app.feed.PlayerView;
import app.feed.PlayerViewWrapper;
import app.feed.StickerDialogHelper;
import app.feed.TextureViewHook;
import app.feed.VideoLayoutUpdater;
import app.feed.VideoPlayerListener;
import app.feed.ViewInflater;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.feed.AnimationAnchor;
import app.feed.LoadingSpinner;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Feed page of a video item. It inflates the item layout, lends the player the frame the video
 * draws into, and keeps the ad and auto-scroll presenters, the mask over the info area and the
 * tasks it has posted on its views.
 */
public class VideoViewHolder extends BaseViewHolder implements BannerCallbacks {
    public final PageArgs scene;
    public final PageArgs contextProvider;
    public final View rootView;
    public final View contentView;
    /**
     * The frame the video draws into; the player view is its first child.
     */
    public final FrameLayout contentContainer;
    public final View playerView;
    public final View videoView;
    public final View anchorView;
    /**
     * The player's TextureView or SurfaceView, cached on first lookup.
     */
    public View surfaceView;
    public final ViewGroup infoLayout;
    public final View maskView;
    public Drawable maskDrawable;
    public final PlayerView videoPlayView;
    public final FeedAdPresenter adPresenter;
    public AutoScrollPresenter autoScrollPresenter;
    public final PlayIconController playIconController = new PlayIconController();
    public final StickerDialogHelper stickerHelper = new StickerDialogHelper();
    /**
     * Runnables posted on the holder's views, so reset can take them back.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /** Work queued until the holder's state settles; flushed before the survey panel is shown again. */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper();
    public Function0 coverTask;
    public Function0 webPanelTask;
    public Object pendingLoad;
    /** Set when a swipe selects the holder's page; the feed then plays it (AbsFeedFragment.onFeedUpdated). */
    public boolean playbackRequested;
    public boolean pendingRemove;
    public boolean needsDetach;
    public boolean hidden;
    public boolean videoReady;
    public boolean playing;
    public boolean active;
    public boolean locked;
    public final BannerRenderer bannerRenderer;
    /**
     * The loading spinner over the video frame, as the feed's tab and page animations hold on to
     * it; it stays hidden until the video wants its progress shown.
     */
    public final AnimationAnchor animationAnchor;
    /** The item's author name, avatar and follow button, description, and like, comment and share buttons. */
    public final AuthorInfoHolder authorPresenter;
    public final FeedAvatarPresenter avatarPresenter;
    public final VideoDescViewHolder descPresenter;
    public final DiggViewHolder diggPresenter;
    /** Takes the touch layer's double tap (VideoPlayerListener.onScroll): the digg presenter, which plays the heart. */
    public final DiggViewHolder gestureHandler;
    public final CommentCountViewHolder commentPresenter;
    public final ShareActionViewHolder sharePresenter;
    private Runnable showTask;

    public VideoViewHolder(PageArgs pageArgs) {
        super(pageArgs);
        this.scene = pageArgs;
        this.contextProvider = pageArgs;
        this.rootView = ViewInflater.inflate(pageArgs.getContext(), R.layout.item_feed);
        this.contentView = this.rootView;
        this.infoLayout = (ViewGroup) this.rootView;
        this.contentContainer = new FrameLayout(pageArgs.getContext());
        this.infoLayout.addView(this.contentContainer, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.videoPlayView = PlayerViewWrapper.create(this.contentContainer, false);
        View overlay = this.rootView.findViewById(R.id.bkm);
        this.playerView = overlay != null ? overlay : this.contentContainer;
        this.videoView = this.contentContainer;
        this.anchorView = this.contentContainer;
        this.maskView = this.rootView.findViewById(R.id.bzf);
        // The touch layer over the video: its taps and long press reach VideoPlayerListener.
        ((GestureView) this.rootView.findViewById(R.id.gesture_deal_view)).setGestureResultListener(new VideoPlayerListener(this));
        this.adPresenter = new FeedAdPresenter(this, this.rootView);
        // The auto-scroll button is part of the layout only on some feeds.
        if (this.rootView.findViewById(R.id.bn0) != null) {
            this.autoScrollPresenter = new AutoScrollPresenter(this);
        }
        this.bannerRenderer = new TextureViewHook(this);
        LoadingSpinner spinner = new LoadingSpinner(pageArgs.getContext());
        spinner.setVisibility(View.GONE);
        this.contentContainer.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.animationAnchor = new AnimationAnchor(spinner, spinner);
        this.authorPresenter = new AuthorInfoHolder(this, false);
        this.avatarPresenter = new FeedAvatarPresenter(this);
        this.descPresenter = new VideoDescViewHolder(this);
        this.diggPresenter = new DiggViewHolder(this);
        this.gestureHandler = this.diggPresenter;
        this.commentPresenter = new CommentCountViewHolder(this);
        this.sharePresenter = new ShareActionViewHolder(this);
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    public View getItemView() {
        return this.rootView;
    }

    public View getContentView() {
        return this.contentView;
    }

    public View getContainerView() {
        return this.contentContainer;
    }

    public View getAdView() {
        return this.playerView;
    }

    public Aweme getBoundAweme() {
        return this.aweme;
    }

    public FeedPanelController getPanelController() {
        return getComponent(FeedPanelController.class);
    }

    @Override
    public BannerRenderer getBannerRenderer() {
        return this.bannerRenderer;
    }

    @Override
    public FrameLayout getCardContainer() {
        return this.contentContainer;
    }

    @Override
    public void bind(Aweme aweme, int i) {
        super.bind(aweme, i);
        bindAweme(aweme);
    }

    /**
     * Hands the item to the presenters. A null item leaves them on the previous one.
     */
    public void bindAweme(Aweme aweme) {
        if (aweme == null) {
            return;
        }
        this.aweme = aweme;
        this.adPresenter.setAweme(aweme);
        this.authorPresenter.setAweme(aweme);
        this.avatarPresenter.setAweme(aweme);
        this.descPresenter.setAweme(aweme);
        this.diggPresenter.setAweme(aweme);
        this.commentPresenter.setAweme(aweme);
        this.sharePresenter.setAweme(aweme);
        if (this.autoScrollPresenter != null) {
            this.autoScrollPresenter.setAweme(aweme);
        }
    }

    /**
     * Re-sizes the mask to the info area once the next layout pass has measured it.
     */
    public void refreshViews() {
        if (this.maskView != null) {
            this.infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutUpdater(this, this.maskView.getLayoutParams()));
        }
        this.infoLayout.requestLayout();
    }

    /**
     * The bound item changed in place: rebind it and refresh the views.
     */
    public void updateContent() {
        bindAweme(this.aweme);
        refreshViews();
    }

    public void bindVideoReply(Aweme aweme) {
    }

    public void refreshCover() {
        Function0 task = this.coverTask;
        if (task != null) {
            task.invoke();
        }
    }

    /**
     * Runs the web panel task after the delay, unless hideSurvey comes first.
     */
    public void showDelayed(long delay) {
        hideSurvey();
        Runnable task = () -> {
            this.pendingTasks.remove(this.showTask);
            this.showTask = null;
            Function0 panelTask = this.webPanelTask;
            if (panelTask != null) {
                panelTask.invoke();
            }
        };
        this.showTask = task;
        this.pendingTasks.add(task);
        this.rootView.postDelayed(task, delay);
    }

    public void hideSurvey() {
        Runnable task = this.showTask;
        if (task != null) {
            this.rootView.removeCallbacks(task);
            this.pendingTasks.remove(task);
            this.showTask = null;
        }
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void play() {
        this.playing = true;
        this.videoPlayView.resume();
    }

    public void pause() {
        this.playing = false;
        this.videoPlayView.pause();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The feed's scroll lock (FeedPageChangeListener: taken while the pager is dragged, released
     * when it settles), kept on the holder like the active flag.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Takes back every task posted on the holder's views and clears the per-play flags.
     */
    public void reset() {
        for (Runnable task : this.pendingTasks) {
            this.rootView.removeCallbacks(task);
            this.contentView.removeCallbacks(task);
        }
        this.pendingTasks.clear();
        this.showTask = null;
        this.playbackRequested = false;
        this.videoReady = false;
    }

    /** Holds work queued on the holder; flush runs it, in queue order, and empties the queue. */
    public static final class LifecycleHelper {
        public final ArrayList<Runnable> queued = new ArrayList<>();

        public void flush() {
            ArrayList<Runnable> tasks = new ArrayList<>(queued);
            queued.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }
}
