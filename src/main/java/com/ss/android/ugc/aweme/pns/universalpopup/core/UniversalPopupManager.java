package com.ss.android.ugc.aweme.pns.universalpopup.core;

import app.feed.LaunchScene;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import common.PendingLiveData;
import app.feed.PnsPopupEventLogger;
import app.feed.PopupRegistry;
import app.feed.PopupRepositoryV1;
import app.feed.IndexedLazyValueTable;

import com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService;

import java.util.LinkedHashMap;

/**
 * Holds process-wide popup state in static fields, shared by every caller of the service.
 */
public final class UniversalPopupManager implements UniversalPopupService {
    public static final PopupRegistry helper = new PopupRegistry();
    public static final LazyFactoryValue<PopupRepositoryV1> popupTasks = LazyFactory.create(IndexedLazyValueTable.get(4));

    static {
        // Created for its side effects only; the value is not kept.
        LazyFactory.create(IndexedLazyValueTable.get(5));
    }

    public static final LazyFactoryValue<PnsPopupEventLogger> popupQueue = LazyFactory.create(IndexedLazyValueTable.get(6));
    /**
     * Starts at the cold-launch scene code; it is mutable, so readers see whatever scene was
     * stored last.
     */
    public static int sceneId = LaunchScene.SCENE_COLD_LAUNCH.code;
    public static final PendingLiveData<Boolean> popupShowing = new PendingLiveData<>();

    static {
        new LinkedHashMap<>();
    }

    /**
     * Written with little to go on: nothing in the tree shows what starting the service does, so
     * it does nothing.
     */
    @Override
    public final void start() {
    }
}
