/*
 * Creates performance trackers for named pages, only when canTrack lets the name through. Lynx
 * trackers are created for activities or fragments, and native trackers for fragments; each native
 * tracker is registered in a static map by its session id. In-house builds skip the zero-rating
 * and sampling gates, and getInstance prefers a located service over a lazily built singleton.
 */
package com.ss.android.ugc.aweme;

import app.feed.ContainerType;
import app.feed.EngineType;
import app.feed.LifecycleStep;
import app.feed.MapUtils;
import app.feed.PerformanceTestUtils;
import app.feed.ProfileTracker;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.TrackerBase;
import app.feed.UltharTracker;
import app.feed.UltharTrackerSample;
import app.feed.ZeroRatingFlagsHolder;

import com.ss.android.ugc.aweme.api.IUltharLynxTracker;
import com.ss.android.ugc.aweme.api.IUltharTrackerService;
import com.ss.android.ugc.aweme.data.UltharCoreData;
import com.ss.android.ugc.aweme.tracker.lynx.UltharLynxLynxTracker;
import com.ss.android.ugc.aweme.tracker.native_.UltharNativeTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class UltharTrackerImpl implements IUltharTrackerService {
    /**
     * Static and insertion-ordered, keyed by session id; createTracker only adds entries, so a
     * repeated session id replaces the earlier tracker.
     */
    public static final Map<String, ProfileTracker> trackers = new LinkedHashMap();

    public static boolean canTrack(String str) {
        // A null or empty name never gets a tracker.
        if (str == null || str.length() == 0) {
            return false;
        }
        // In-house builds go straight to the per-name check, skipping the zero-rating and sample
        // gates below.
        if (PerformanceTestUtils.isLarkInhouse()) {
            return UltharTracker.shouldTrack(str);
        }
        // Otherwise the zero-rating flag must be on and the sample enabled before the per-name
        // check decides; failing either gives false.
        if (!ZeroRatingFlagsHolder.enabled) {
            return false;
        }
        if (UltharTrackerSample.isEnabled()) {
            return UltharTracker.shouldTrack(str);
        }
        return false;
    }

    @Override
    public final IUltharLynxTracker createLynxTracker(EngineType engineType, String str) {
        // Returns null when tracking is off, so callers must accept a null tracker.
        if (!canTrack(str)) {
            return null;
        }
        if (str == null) {
            str = "";
        }
        // Built with the activity container type; the scene variant below differs only in using
        // FRAGMENT.
        return new UltharLynxLynxTracker(str, engineType, ContainerType.ACTIVITY);
    }

    @Override
    public final IUltharLynxTracker createSceneLynxTracker(EngineType engineType, String str) {
        if (!canTrack(str)) {
            return null;
        }
        if (str == null) {
            str = "";
        }
        return new UltharLynxLynxTracker(str, engineType, ContainerType.FRAGMENT);
    }

    @Override
    public final ProfileTracker createTracker(String str) {
        if (!canTrack(str)) {
            return null;
        }
        // The initial step starts timing as soon as the tracker is created.
        UltharCoreData.StepInfo initialInfo = new UltharCoreData.StepInfo(LifecycleStep.ON_INITIAL, false, 60);
        // Start and last-update times share one timestamp, so the initial step is open from the
        // moment of creation.
        initialInfo.lastUpdateTime = initialInfo.startTime = System.currentTimeMillis();
        // The core data begins at ON_INITIAL and holds a StepInfo for each of ten lifecycle steps,
        // keyed by step; only the initial step has timestamps set here, and the engine is recorded
        // as NATIVE.
        TrackerBase tracker = new UltharNativeTracker(str, ContainerType.FRAGMENT, new UltharCoreData(LifecycleStep.ON_INITIAL, MapUtils.toMap(new Pair(LifecycleStep.ON_INITIAL, initialInfo), new Pair(LifecycleStep.ON_CREATED, new UltharCoreData.StepInfo(LifecycleStep.ON_CREATED, false, 62)), new Pair(LifecycleStep.ON_FRAGMENT_ATTACHED, new UltharCoreData.StepInfo(LifecycleStep.ON_FRAGMENT_ATTACHED, false, 62)), new Pair(LifecycleStep.ON_FRAGMENT_VIEW_CREATED, new UltharCoreData.StepInfo(LifecycleStep.ON_FRAGMENT_VIEW_CREATED, false, 62)), new Pair(LifecycleStep.ON_FIRST_DRAW, new UltharCoreData.StepInfo(LifecycleStep.ON_FIRST_DRAW, false, 62)), new Pair(LifecycleStep.ON_BIZ_UPDATING, new UltharCoreData.StepInfo(LifecycleStep.ON_BIZ_UPDATING, false, 60)), new Pair(LifecycleStep.ON_BIZ_UPDATE_SUCCESS, new UltharCoreData.StepInfo(LifecycleStep.ON_BIZ_UPDATE_SUCCESS, false, 62)), new Pair(LifecycleStep.ON_BIZ_UPDATE_FAILED, new UltharCoreData.StepInfo(LifecycleStep.ON_BIZ_UPDATE_FAILED, false, 62)), new Pair(LifecycleStep.NO_NEED_BIZ_UPDATE, new UltharCoreData.StepInfo(LifecycleStep.NO_NEED_BIZ_UPDATE, false, 60)), new Pair(LifecycleStep.ON_DESTROY, new UltharCoreData.StepInfo(LifecycleStep.ON_DESTROY, false, 60))), str, EngineType.NATIVE.value));
        // Registering by session id keeps the tracker in the static map after it is returned.
        trackers.put(tracker.getSessionId(), tracker);
        return tracker;
    }

    public static IUltharTrackerService getInstance() {
        // A located service wins; otherwise one UltharTrackerImpl is created under double-checked
        // locking.
        Object service = ProviderFallbackServiceLocator.getService(IUltharTrackerService.class, false);
        if (service != null) {
            return (IUltharTrackerService) service;
        }
        if (ProviderFallbackServiceLocator.trackerInstance == null) {
            synchronized (IUltharTrackerService.class) {
                if (ProviderFallbackServiceLocator.trackerInstance == null) {
                    ProviderFallbackServiceLocator.trackerInstance = new UltharTrackerImpl();
                }
            }
        }
        return (UltharTrackerImpl) ProviderFallbackServiceLocator.trackerInstance;
    }

    @Override
    public final boolean isTrackerEnabled() {
        // In-house builds are always enabled; other builds follow the sample switch alone, without
        // the zero-rating flag or the per-name check that canTrack applies.
        if (PerformanceTestUtils.isLarkInhouse()) {
            return true;
        }
        return UltharTrackerSample.isEnabled();
    }
}
