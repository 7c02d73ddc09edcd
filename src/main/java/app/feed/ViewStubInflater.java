package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One lambda class for several call sites: each passes its owner, one more capture and the index
 * of its body. Most bodies look up a view model of the owner fragment, in the fragment itself or,
 * for the Shared scope, in its activity. An index with no body here yields null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewStubInflater extends LambdaBase implements Function0, SurveyCallback {
    public final Object owner;
    public final Object captured;
    public final int index;

    public ViewStubInflater(Object owner, Object captured, int index) {
        super(0);
        this.owner = owner;
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return viewModel(SpeedViewModel.class);
            case 1:
                return viewModel(EditPreviewViewModel.class);
            case 2:
                return viewModel(EditorViewModel.class);
            case 3:
                return viewModel(ItemViewModel.class);
            case 4:
                // PhotoStickerFragment's panel state, read by its StickerEventListener.
                return viewModel(PanelViewModel.class);
            case 6: {
                // Storage permission refused: the download ends as a cancel (status 3, priority -1).
                ProcessConfig config = (ProcessConfig) captured;
                config.status = 3;
                config.priority = -1;
                ((DownloadProcessor) owner).dispatch(config);
                return Unit.INSTANCE;
            }
            case 10:
                // AdPopUpWebSheetLayout's web view, created inside the layout with its context.
                return new WebViewModel((android.view.ViewGroup) owner, (android.content.Context) captured);
            default:
                return null;
        }
    }

    // As a SurveyCallback (PhotoModeImageListener gives one, index 32, to its holder): no index has
    // survey work here, so these do nothing.
    @Override
    public void onPanelShow() {
    }

    @Override
    public void setStatus(SurveyState state) {
    }

    @Override
    public void bindSurveyView(SurveyView surveyView) {
    }

    private Object viewModel(Class cls) {
        Fragment fragment = (Fragment) owner;
        // Page scope: the creation page the fragment is a part of (ViewModelLazyFactory.pageOf).
        ViewModelStoreOwner store = captured == PageType.Shared ? fragment.requireActivity()
                : captured == PageType.Page ? ViewModelLazyFactory.pageOf(fragment) : fragment;
        return new ViewModelProvider(store).get(cls);
    }
}
