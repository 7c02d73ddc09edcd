package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One lazy initializer for many edit-page call sites: each passes the fragment (or controller
 * fragment) it belongs to, the scope of the view model (PageType) and the index of its body.
 * invoke() looks up the view model of that index, of the fragment or, for the Shared scope, of its
 * activity. An index with no body here (a lazy that is never read) yields null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EditorItemFactory<T> implements Function0<T> {
    public final Object owner;
    public final Object captured;
    public final int index;

    public EditorItemFactory(Object owner, Object captured, int index) {
        this.owner = owner;
        this.captured = captured;
        this.index = index;
    }

    @Override
    public T invoke() {
        switch (index) {
            case 92:
                return viewModel(ExportStateViewModel.class);
            case 93:
                return viewModel(MusicSegmentViewModel.class);
            case 94: case 116: case 124: case 125: case 127:
                return viewModel(EditPreviewViewModel.class);
            case 101: case 112: case 122: case 126: case 131:
                return viewModel(EditorViewModel.class);
            case 102: case 117:
                return viewModel(TrimViewModel.class);
            case 105:
                return viewModel(TcmPostViewModel.class);
            case 97:
                return viewModel(ItemViewModel.class);
            case 113:
                return viewModel(FlagViewModel.class);
            case 114:
                return viewModel(MusicViewModel.class);
            case 134:
                return viewModel(ToggleViewModel.class);
            case 118: case 121:
                return viewModel(ControlViewModel.class);
            case 120:
                return viewModel(DraftViewModel.class);
            case 123: case 132:
                return viewModel(FilterViewModel.class);
            case 133:
                return viewModel(SpeedViewModel.class);
            case 129:
                return viewModel(EditorEventsViewModel.class);
            case 130:
                return viewModel(LoadingViewModel.class);
            case 106:
                // The compliance prompt was confirmed: the publish goes on.
                ((EditorFragment) owner).startPublish((com.ss.android.ugc.aweme.creativetool.publish.PublishContext) captured);
                return (T) Unit.INSTANCE;
            case 103:
                // EditorFragment.commentViewModel: getCommentViewModel() casts it to ToggleViewModel.
                return viewModel(ToggleViewModel.class);
            case 98:
                // EditorFragment.filterViewModel: getEditViewModel() casts it to LoadingViewModel.
                return viewModel(LoadingViewModel.class);
            case 96: case 99: case 100: case 104:
                // EditorFragment's effect, cover, title and music delegates: never read, and no
                // reader names their class, so no view model is made.
            case 115: case 119:
                // ImageEditFragment's crop and effect delegates: never read, class unnamed.
            case 128:
                // VideoEditorController.playPreviewVM (typed Any): never read, class unnamed.
                return null;
            case 7: {
                // CommentListView.statusViewLazy: the status view, made on first use and put in the
                // panel's status container (cw7, which holds nothing else).
                CommentListView listView = (CommentListView) captured;
                TuxStatusView statusView = new TuxStatusView((android.content.Context) owner, null);
                listView.container.addView(statusView, new android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                return (T) statusView;
            }
            case 8:
                // The status view's retry button: the retry is recorded, so the next status
                // request shows the retry toast (updateVisibility).
                ((CommentListView) captured).setHasClickRetry(true);
                return (T) Unit.INSTANCE;
            case 0:
                // VerificationManager.init's background task: the tree keeps no trace of the work
                // it did (the prompt itself is built on the main thread by getSession()), so
                // nothing runs here.
                return (T) Unit.INSTANCE;
            default:
                return null;
        }
    }

    private T viewModel(Class cls) {
        Fragment fragment = (Fragment) owner;
        // Page scope: the creation page the fragment is a part of (ViewModelLazyFactory.pageOf).
        ViewModelStoreOwner store = captured == PageType.Shared ? fragment.requireActivity()
                : captured == PageType.Page ? ViewModelLazyFactory.pageOf(fragment) : fragment;
        return (T) new ViewModelProvider(store).get(cls);
    }
}
