/*
 * Manages two progress views on a video card: a bar sized to the video length, and a looping
 * loading indicator. setAweme and bindProgressTime both record the bind time and show the bar,
 * reset to zero, only when the item's videoControl asks for it. showProgress and hideProgress
 * drive the indicator's showing and hiding flags and its lazily built animators, with a shorter
 * path when JatoProgressBarOpt is on. refreshProgress binds the current item again and reports the
 * indicator's visibility to the tracking callback. onPrepare tears down the animators and their
 * listeners.
 */
package app.feed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoProgressPresenter extends BaseFeedPresenter {
    public boolean progressShown;
    public VideoProgressBarTrackingCallback stateTracker;
    public ProgressHolder progressIndicator;
    public ProgressBarView progressBar;
    public List<View> views;
    public boolean pendingHide;
    /**
     * Elapsed-realtime milliseconds at the latest bind; both bind methods set it even when the
     * item is null.
     */
    public long lastBindTime;
    public LifecycleStateListener progressListener = new HolderLifecycleDispatch(this);

    public VideoProgressPresenter(VideoViewHolder holder) {
        super(holder);
        this.lastBindTime = 0L;
        // Looked up once; refreshProgress calls it without a null check.
        this.stateTracker = this.getComponent(VideoProgressBarTrackingCallback.class);
        this.views = new ArrayList<>();
        View view = holder.getItemView();
        this.progressBar = view.findViewById(R.id.d1e);
        this.progressIndicator = view.findViewById(R.id.c9d);
        // Hands the indicator this presenter's lifecycle listener.
        this.progressIndicator.lifecycleListener = this.progressListener;
    }

    /**
     * Does nothing without an indicator. With JatoProgressBarOpt on, the indicator hides at once.
     * Otherwise showing is cleared and a 300 ms alpha fade from 1 to 0 starts; the hiding flag
     * stops another call from stacking a second fade until showProgress clears it.
     */
    public final void hideProgress() {
        if (progressIndicator != null) {
            this.progressShown = false;
            if (JatoProgressBarOpt.isJatoProgressBarEnabled()) {
                progressIndicator.hideNow();
            } else {
                ProgressHolder indicator = progressIndicator;
                indicator.showing = false;
                if (!indicator.hiding) {
                    indicator.hiding = true;
                    indicator.fadeOutAnimator = ObjectAnimator.ofFloat(indicator, "alpha", new float[]{1.0F, 0.0F});
                    indicator.fadeOutAnimator.setDuration(300L);
                    indicator.fadeOutAnimator.addListener(new ProgressHolder.FadeOutListener(indicator));
                    indicator.fadeOutAnimator.start();
                }
            }
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        super.setAweme(aweme);
        this.lastBindTime = SystemClock.elapsedRealtime();

        if (aweme == null) {
            return;
        }

        // The bar shows only when showProgressBar is exactly 1; a missing videoControl or any
        // other value, such as 0 or 2, hides it. The max is set only when video info exists, so
        // otherwise the previous max stays.
        if (aweme.videoControl == null || aweme.videoControl.showProgressBar != 1) {
            ActivityUtils.setViewVisibility(this.progressBar, View.GONE);
        } else {
            this.progressBar.setProgress(0);
            if (aweme.video != null) {
                this.progressBar.setMax(aweme.video.videoLength);
            }
            ActivityUtils.setViewVisibility(this.progressBar, View.VISIBLE);
        }
    }

    /**
     * Before showing, turns on two optional tweaks, opt-one and hardware layering. Each comes from
     * a PreloadSwitch flag when preloading is on, or otherwise from a layered config integer that
     * must equal 1 (default 0). This method only ever sets them to true.
     */
    public final void showProgress() {
        if (this.progressIndicator != null) {
            this.progressShown = true;
            if (PreloadSwitch.isPreloadEnabled()) {
                if (((Boolean) PreloadSwitch.opt1Flag.getValue()).booleanValue()) {
                    progressIndicator.optOneEnabled = true;
                }
            } else {
                LayeredConfigManager configManager = LayeredConfigManager.getInstance();
                if (configManager.getInt(true, "ultra_pb_opt1_down_grade", 0) == 1) {
                    progressIndicator.optOneEnabled = true;
                }
            }
            if (PreloadSwitch.isPreloadEnabled()) {
                if (((Boolean) PreloadSwitch.opt2Flag.getValue()).booleanValue()) {
                    progressIndicator.hardwareLayer = true;
                }
            } else {
                LayeredConfigManager configManager3 = LayeredConfigManager.getInstance();

                if (configManager3.getInt(true, "ultra_pb_opt2_hardware_layer", 0) == 1) {
                    progressIndicator.hardwareLayer = true;
                }
            }
            if (JatoProgressBarOpt.isJatoProgressBarEnabled()) {
                ProgressHolder indicator = progressIndicator;
                // Clearing hiding lets a later hideProgress start a fresh fade; the showing check
                // turns repeated calls into no-ops while the flag is still set.
                indicator.hiding = false;
                if (!indicator.showing) {
                    indicator.showing = true;
                    if (indicator.getVisibility() != View.VISIBLE) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    indicator.overlayView.setAlpha(1.0F);
                    // The looping progress animator is created lazily.
                    if (indicator.loopAnimator == null) {
                        (indicator.loopAnimator = ValueAnimator.ofInt(0, 200)).setDuration(600L);
                        // A repeat count of -1 is ValueAnimator.INFINITE, so the 0-to-200 sweep
                        // every 600 ms runs until cancelled.
                        indicator.loopAnimator.setRepeatCount(-1);
                        indicator.loopAnimator.addUpdateListener(indicator.loopUpdateListener);
                    }
                    // Removing and then re-adding leaves exactly one copy of the update listener,
                    // whether the animator was just built with it or onPrepare stripped it
                    // earlier.
                    indicator.loopAnimator.removeUpdateListener(indicator.loopUpdateListener);
                    indicator.loopAnimator.addUpdateListener(indicator.loopUpdateListener);
                    // Hardware layering is switched on only from the no-layer state; onPrepare
                    // switches it back.
                    if (indicator.hardwareLayer && indicator.lineView.getLayerType() == View.LAYER_TYPE_NONE) {
                        indicator.lineView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    indicator.loopAnimator.start();
                }
            } else {
                ProgressHolder indicator = progressIndicator;
                indicator.hiding = false;
                if (!indicator.showing) {
                    indicator.showing = true;
                    if (indicator.getVisibility() != View.VISIBLE) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    // The looping progress animator is created lazily.
                    if (indicator.loopAnimator == null) {
                        (indicator.loopAnimator = ValueAnimator.ofInt(0, 200)).setDuration(600L);
                        indicator.loopAnimator.setRepeatCount(-1);
                        indicator.loopAnimator.addUpdateListener(indicator.loopUpdateListener);
                    }
                    if (indicator.fadeInAnimator == null) {
                        (indicator.fadeInAnimator = ObjectAnimator.ofFloat(indicator.overlayView, "alpha", new float[]{0.0F, 1.0F})).setDuration(300L);
                        // The 300 ms overlay fade from 0 to 1 is built and set up once, on first
                        // show.
                        ProgressHolder.setUpFadeIn(indicator);
                    }
                    // A running fade-out is cancelled and the show animation starts at once.
                    // Otherwise the show starts only when neither the fade-in nor the loop is
                    // already running, so a show already in progress is not restarted.
                    ValueAnimator fadeOut = indicator.fadeOutAnimator;
                    if (fadeOut != null && fadeOut.isRunning()) {
                        indicator.fadeOutAnimator.cancel();
                        ProgressHolder.startShowAnimation(indicator);
                    } else if (!indicator.fadeInAnimator.isRunning() && !indicator.loopAnimator.isRunning()) {
                        ProgressHolder.startShowAnimation(indicator);
                    }
                }
            }
        }
    }

    /**
     * Same bar binding as setAweme, but without the base setAweme call.
     */
    public final void bindProgressTime(Aweme aweme) {
        this.lastBindTime = SystemClock.elapsedRealtime();

        if (aweme == null) {
            return;
        }

        if (aweme.videoControl == null || aweme.videoControl.showProgressBar != 1) {
            ActivityUtils.setViewVisibility(this.progressBar, View.GONE);
        } else {
            this.progressBar.setProgress(0);
            if (aweme.video != null) {
                this.progressBar.setMax(aweme.video.videoLength);
            }
            ActivityUtils.setViewVisibility(this.progressBar, View.VISIBLE);
        }
    }

    @Override
    public final List<View> getVisibleViews() {
        if (this.views.isEmpty() && this.progressBar != null) {
            this.views.add(this.progressBar);
        }
        return this.views;
    }

    /**
     * Binds the bar again for the presenter's current item between the tracker's begin call and a
     * shown or hidden report. The report follows the indicator's visibility, and the indicator's
     * pending-refresh flag is cleared before it.
     */
    public final void refreshProgress() {
        this.stateTracker.beginTracking();
        this.bindProgressTime(this.aweme);
        this.progressIndicator.pendingRefresh = false;

        if (this.progressIndicator.getVisibility() == View.VISIBLE) {
            this.stateTracker.trackShown();
        } else {
            this.stateTracker.trackHidden();
        }
    }

    @Override
    public final void onPrepare() {
        // Strips listeners before each cancel so cancel callbacks do not reach them. On the loop,
        // update listeners are always removed, but other listeners only when hardware layering is
        // on, and the layer type is then reset to none.
        ProgressHolder indicator = progressIndicator;
        if (indicator != null) {
            if (indicator.loopAnimator != null) {
                indicator.loopAnimator.removeAllUpdateListeners();
                if (indicator.hardwareLayer) {
                    indicator.loopAnimator.removeAllListeners();
                }
                indicator.loopAnimator.cancel();
                if (indicator.hardwareLayer && indicator.lineView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    indicator.lineView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
            if (indicator.fadeInAnimator != null) {
                indicator.fadeInAnimator.removeAllListeners();
                indicator.fadeInAnimator.cancel();
            }
            if (indicator.fadeOutAnimator != null) {
                indicator.fadeOutAnimator.removeAllListeners();
                indicator.fadeOutAnimator.cancel();
            }
            // Clears any view animation on the indicator and then on the bar.
            progressIndicator.clearAnimation();
        }
        View view = progressBar;
        if (view != null) {
            view.clearAnimation();
        }
    }
}
