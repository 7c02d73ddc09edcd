package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One lambda class for many call sites: each site passes the fragment it belongs to, the scope of
 * the view model (RiggerScope or PageType) and the index of its body. invoke() runs the body of
 * that index: most look up a view model of the fragment (Privacy scope), of the creation page it is
 * a part of (Page scope, pageOf), or of its activity (Shared scope).
 * An index with no body here yields null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewModelLazyFactory extends LambdaBase implements Function0 {
    public final Object owner;
    /** The second capture: the view model's scope (RiggerScope or PageType), or a body's argument. */
    public final Object captured;
    /** The names a music download continuation reads the two captures by. */
    public final Object effectTask;
    public final Object publishAction;
    public final int index;

    public ViewModelLazyFactory(Object owner, Object captured, int index) {
        super(0);
        this.owner = owner;
        this.captured = captured;
        this.effectTask = owner;
        this.publishAction = captured;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 75: case 76: case 77: case 78: case 82: case 83:
                return viewModel(AlbumViewModel.class);
            case 160: case 170: case 172: case 181: case 204: case 227: case 230:
                return viewModel(AutoTipViewModel.class);
            case 20: case 24: case 43: case 229:
                return viewModel(ControlViewModel.class);
            case 233: case 235:
                return viewModel(CaptureModeViewModel.class);
            case 236:
                return viewModel(ToolbarViewModel.class);
            case 16:
                return viewModel(ClipResultViewModel.class);
            case 168: case 202: case 207:
                return viewModel(CountdownViewModelHolder.class);
            case 215:
                return viewModel(PairStateViewModel.class);
            case 176:
                return viewModel(BeautyViewModel.class);
            case 180:
                return viewModel(BottomMenuViewModel.class);
            case 182:
                return viewModel(ShootStateViewModel.class);
            case 184:
                return viewModel(RecordExportController.class);
            case 156: case 167: case 173: case 201: case 206: case 210: case 214: case 219: case 223: case 228: case 241:
                return viewModel(CreativeViewModel.class);
            case 45: case 51: case 166: case 171: case 187: case 213:
                return viewModel(DraftViewModel.class);
            case 143: case 162:
                return viewModel(PreviewViewModel.class);
            case 163: case 178:
                return viewModel(DuetViewModel.class);
            case 13: case 46: case 59: case 63: case 66: case 69: case 86: case 108: case 135: case 139: case 147:
                return viewModel(EditPreviewViewModel.class);
            case 15:
                return viewModel(EditStateViewModel.class);
            case 110:
                return viewModel(EditorEventsViewModel.class);
            case 14: case 22: case 36: case 48: case 52: case 58: case 62: case 67: case 70: case 88: case 140: case 146:
                return viewModel(EditorViewModel.class);
            case 159: case 188: case 220:
                return viewModel(EffectLoadingViewModel.class);
            case 161:
                // The record page's effect view model (RecordFragment.getEffectViewModel).
                return viewModel(EffectViewModel.class);
            case 19: case 37:
                return viewModel(FlagViewModel.class);
            case 148: case 151:
                return viewModel(HashTagQueryViewModel.class);
            case 107: case 111: case 138:
                return viewModel(LoadingViewModel.class);
            case 136:
                return viewModel(ItemViewModel.class);
            case 137:
                return viewModel(FilterViewModel.class);
            case 87: case 209:
                return viewModel(MusicRecommendViewModel.class);
            case 205: case 208:
                return viewModel(MusicSegmentTagger.class);
            case 39: case 85:
                return viewModel(MusicSegmentViewModel.class);
            case 40: case 49: case 61: case 90: case 185:
                return viewModel(MusicViewModel.class);
            case 21: case 211: case 238: case 242:
                return viewModel(RecordEventViewModel.class);
            case 157: case 179:
                return viewModel(RecordFrameExtractor.class);
            case 158: case 174:
                return viewModel(RecordViewModel.class);
            case 164: case 177: case 212: case 221: case 234:
                return viewModel(SpeedViewModel.class);
            case 64:
                return viewModel(TabStateViewModel.class);
            case 53: case 72: case 144:
                return viewModel(TcmPostViewModel.class);
            case 60: case 68: case 89: case 142:
                return viewModel(ToggleViewModel.class);
            case 186: case 225:
                return viewModel(TrimEventsViewModel.class);
            case 42: case 141: case 165: case 175: case 222: case 226: case 232:
                return viewModel(TrimViewModel.class);
            case 17:
                // ClipEditFragment.playerVm, read as TrimViewModel (ClipToolbarClickListener).
                return viewModel(TrimViewModel.class);
            case 41:
                // VideoEditFragment.musicModelLazy, read as EditPreviewViewModel.
            case 109:
                // ImageAlbumFragment.albumViewModelLazy, read as EditPreviewViewModel (isPrepared).
                return viewModel(EditPreviewViewModel.class);
            case 50:
                // MusicSyncFragment.musicDataModelLazy, read as MusicDataViewModel.
                return viewModel(MusicDataViewModel.class);
            case 150:
                // CommentInputFragment.modelHolder, read as EditorViewModel.
                return viewModel(EditorViewModel.class);
            case 239:
                // UploadMediaPage.stateModelLazy, read as AutoTipViewModel (UploadClickListener).
                return viewModel(AutoTipViewModel.class);
            case 18: case 23: case 169: case 183: case 203: case 224: case 231: case 240:
                // The caller builds this lazy and drops it (CreationFragment, ToolsMenuFragment,
                // ShootWayFragment, RecordLogicFragment, RecordMusicFragment, RecordPage,
                // RecordToolbarFragment, UploadMediaPage): it is never read, and nothing names its
                // view model class, so none is made.
                return null;
            case 38: case 44: case 47: case 65: case 91: case 149: case 237:
                // Stored but never read (VideoEditFragment segmentModelLazy / exportModelLazy,
                // MusicSyncFragment.playbackModelLazy, ReplaceMusicFragment.editViewModel,
                // MusicPanelFragment.timelineViewModelLazy, MediaEditFragment.pageViewModel,
                // UploadMediaPage.pageModelLazy): nothing names
                // its view model class, so none is made.
                return null;
            case 79:
                // MediaThumbnailAdapter: the selection passed its count and limit checks, so the
                // selection controller marks the item selected (as MediaSelectionToggler does).
                ((MediaThumbnailAdapter) owner).getSelectionManager()
                        .setSelected((com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap) captured, true);
                return Unit.INSTANCE;
            case 9:
                // CommentViewHolder.onRecycle() around the row's subItems: the entries hold only
                // their excluded flag and nothing in the tree says a recycled row releases any of
                // them, so recycling does nothing.
                return Unit.INSTANCE;
            case 6:
                // GetLocalMafDataMethod ("x.getLocalMafData", run off the main thread): nothing in
                // the tree keeps the local data the page asks for, so the call is answered as
                // failed (code 0), the way SetLiveWallpaperMethod answers what it cannot do.
                BaseBridgeMethod2.sendResponse((MapListener) captured, 0, "", new java.util.LinkedHashMap<>());
                return Unit.INSTANCE;
            case 73:
                // The rationale dialog was closed without going to the settings: the denial stands.
                denied();
                return Unit.INSTANCE;
            case 74:
                // Confirmed: the permission can now be granted only in the app's settings page.
                ActivityFallbacks.openAppSettings(((PermissionRequestWrapper) owner).getActivity());
                denied();
                return Unit.INSTANCE;
            case 71:
                // The compliance prompt was confirmed: the publish goes on.
                ((PublishControllerPresenter) owner).startPublish2((com.ss.android.ugc.aweme.creativetool.publish.PublishContext) captured);
                return Unit.INSTANCE;
            case 84:
                // The activity of a pending thumbnail load is going away: the load is cancelled.
                ((CancellationToken) owner).cancel();
                return Unit.INSTANCE;
            case 12: {
                // The effect is ready. As CreativeToolImpl.openEditorWithOptions does, music not yet
                // on disk is downloaded first (KindSwitchTaskContinuation kind 2 goes on) unless the editor
                // is to wait for it (delayDownload); otherwise the editor opens now.
                RecordConfig config = ((EffectPreloadTask) effectTask).config;
                if (config.music != null && !FileHelper.exists(MusicPathUtils.getMusicPath(config.music.musicId))
                        && !config.getDelayDownload()) {
                    MusicDownloadApi.downloadMusic(config.music.uri, config.music.musicId, config.baseParams.enterFrom, true, false)
                            .continueWith(new KindSwitchTaskContinuation(this, config.music, 2), TaskExecutor.UI_THREAD_EXECUTOR, null);
                } else {
                    ((PushPublishAction) publishAction).publishWithMusic();
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }

    /** Passes the denied permissions (the capture) on to the request's delegate, if any. */
    private void denied() {
        PermissionCallback delegate = ((PermissionRequestWrapper) owner).getDelegate();
        if (delegate != null) {
            delegate.onDenied((String[]) captured);
        }
    }

    /** The owner fragment's view model of the class; the Shared scope keeps it in the activity. */
    /**
     * The creation page fragment belongs to, which holds its Page-scope view models: the topmost of
     * the creation fragments it is nested in (itself when its parent is none).
     */
    public static Fragment pageOf(Fragment fragment) {
        Fragment page = fragment;
        while (page.getParentFragment() instanceof CreationFragment) {
            page = page.getParentFragment();
        }
        return page;
    }

    private Object viewModel(Class cls) {
        Fragment fragment = (Fragment) owner;
        ViewModelStoreOwner store;
        if (captured == RiggerScope.Shared || captured == PageType.Shared) {
            store = fragment.requireActivity();
        } else if (captured == RiggerScope.Page || captured == PageType.Page) {
            store = pageOf(fragment);
        } else {
            store = fragment;
        }
        return new ViewModelProvider(store).get(cls);
    }
}
