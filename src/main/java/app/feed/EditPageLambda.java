package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas of the edit page (DraftEditor), chosen by index. 25 to 33 look up the page's view models
 * (the Shared scope keeps them in the activity); 34 continues a publish once the compliance check
 * passes. An index with no body yields null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EditPageLambda extends LambdaBase implements Function0 {
    public final Object owner;
    /** The view model's scope (PageType), or the publish context for 34. */
    public final Object captured;
    public final int index;

    public EditPageLambda(Object owner, Object captured, int index) {
        super(0);
        this.owner = owner;
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 25:
                return viewModel(EditorViewModel.class);
            case 26:
                return viewModel(ItemViewModel.class);
            case 28:
                return viewModel(MusicSegmentViewModel.class);
            case 29:
                return viewModel(EditPreviewViewModel.class);
            case 30:
                return viewModel(TrimViewModel.class);
            case 31:
                return viewModel(ToggleViewModel.class);
            case 32:
                return viewModel(ClearEventViewModel.class);
            case 33:
                return viewModel(TcmPostViewModel.class);
            case 34:
                ((DraftEditor) owner).doPublish((PublishContext) captured);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    private Object viewModel(Class cls) {
        Fragment fragment = (Fragment) owner;
        // Page scope: the creation page the fragment is a part of (ViewModelLazyFactory.pageOf).
        ViewModelStoreOwner store = captured == PageType.Shared ? fragment.requireActivity()
                : captured == PageType.Page ? ViewModelLazyFactory.pageOf(fragment) : fragment;
        return new ViewModelProvider(store).get(cls);
    }
}
