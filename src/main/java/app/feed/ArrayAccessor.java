package app.feed;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Initializers that capture nothing, by number: each factory hands out the one whose index the
 * caller passes, and invoke() makes its value (83 the SIM info store, 113 the in-app update state
 * holder). An index with no body here yields null. The factory names are the call forms of the
 * callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayAccessor<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R> {
    public final int index;

    public ArrayAccessor(int index) {
        super(0);
        this.index = index;
    }

    public static <R> ArrayAccessor<R> get(int index) {
        return new ArrayAccessor<R>(index);
    }

    public static <R> ArrayAccessor<R> get$arr$(int index) {
        return new ArrayAccessor<R>(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static ArrayAccessor getArr(int index) {
        return new ArrayAccessor(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static ArrayAccessor getArray(int index) {
        return new ArrayAccessor(index);
    }

    @Override
    public R invoke() {
        return (R) make();
    }

    private Object make() {
        switch (index) {
            case 7:
                // UniversalPopupManager2.apiHolderLazy: the v1 popup repository
                // (PopupManagerProvider.getRepositoryV1), whose api setApi fills in.
                return new PopupRepositoryV1();
            case 8:
                // UniversalPopupManager2.apiHolderLazy2: the v2 popup repository
                // (PopupManagerProvider.getRepositoryV2).
                return new PopupRepositoryV2();
            case 9:
                // UniversalPopupManager2.serviceLazy: the popup event logger
                // (PopupManagerProvider.getDefaultManager).
                return new PnsPopupEventLogger();
            case 11:
                // ProfileApiHolder's profile API client.
                return com.bytedance.ies.ugc.aweme.network.RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).create(com.ss.android.ugc.aweme.profile.api.ProfileApi.class);
            case 12:
                // UserItemsFetcher.awemeApiLazy: the profile items API client, made as ProfileApi is (11).
                return com.bytedance.ies.ugc.aweme.network.RetrofitFactory.getInstance().createBuilder(ApiConfig.apiHost).create(com.ss.android.ugc.aweme.profile.aweme.AwemeApi.class);
            case 49:
                // ShareIntentSwitchHolder.ids, the share-intent switch ShareIntentChecker reads: its setting key
                // appears nowhere in the tree, so it stays in its absent state (off).
                return Boolean.FALSE;
            case 79:
                // SpecActServiceImpl.showCustomDialog's dismissCallback, the precondition SpecActDialogLoadCallback
                // checks (null counts as passed); no other condition is named, as IndexedFunction 129.
                return Boolean.TRUE;
            case 82:
                // PollScheduler.midnightTask: the day has changed, so the video-time task manager drops
                // the tasks done on the day before (its onReset, as onConfirm also calls it).
                TaskConfigProvider.get().onReset();
                return kotlin.Unit.INSTANCE;
            case 83:
                return Keva.getRepo("device_sim_info", 0);
            case 111:
                // PostVideoUtils.serviceLazy: the post-video dynamic feature module, looked up by the
                // name the tree uses for it (CreativeToolImpl); null when it is built in.
                return CommandDispatcher.get("post_video_2");
            case 112:
                // UpgradeStorage.kevaLazy: the in-app upgrade counters; the repo's name appears nowhere,
                // so it is the holder's own name.
                return Keva.getRepo("upgrade_storage", 0);
            case 113:
                return new UpdateStateHolder();
            default:
                return null;
        }
    }
}
