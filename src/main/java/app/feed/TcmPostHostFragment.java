package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Host of the TCM post web page. It shares the activity-scoped TcmPostViewModel with the other
 * TCM fragments, and the page's JS events (TypeSwitchedJsEventHandler types 8 to 11) reach it here.
 */
public class TcmPostHostFragment extends Fragment {
    /** Set once the page reports it is ready (TypeSwitchedJsEventHandler type 11). */
    public boolean ready;

    /** The Shared-scoped TCM model, looked up on first use. */
    public final LazyFactoryValue tcmViewModelLazy =
            LazyFactory.unsafeLazy(new ViewModelLazyFactory(this, RiggerScope.Shared, 72));

    public final TcmPostViewModel tcmViewModel() {
        return (TcmPostViewModel) tcmViewModelLazy.getValue();
    }
}
