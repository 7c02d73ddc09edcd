/*
 * Registers a NewInstanceFactory for SynthesisHost on the provider, then finds the PageViewModel
 * that fits the provider's host and binds itself to it under SynthesisHost.class. For an activity
 * host, the model comes from the activity's ViewModelProvider. For a fragment host, the binding is
 * logged and the scope is chosen from pageType. Any throwable, checked or not, leaves
 * bindViewModel unwrapped.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

/**
 * Binds this binder to a PageViewModel under SynthesisHost.class. The host must be a Fragment or a
 * FragmentActivity.
 */
public final class FragmentViewModelBinder extends ServiceGraphViewModelBinder {
    
    public FragmentViewModelBinder(ServiceModule modelGraph, ModelProvider modelProvider) {
        super(modelGraph, modelProvider);
    }
    
    @Override
    public final void bindViewModel() {
        try {
            // Register the factory for SynthesisHost
            this.provider.register(new ClassRef(SynthesisHost.class), new ViewModelProvider.NewInstanceFactory());
            
            // Get host owner
            LifecycleOwner hostOwner = this.provider.getHost();
            if (!(hostOwner instanceof Fragment)) {
                if (!(hostOwner instanceof FragmentActivity)) {
                    // The checked exception is caught below and rethrown as is, not wrapped.
                    throw new IllegalAccessException("");
                } else {
                    // Activity case
                    ((PageViewModel) new ViewModelProvider((FragmentActivity) hostOwner).get(PageViewModel.class)).bind(SynthesisHost.class, this);
                }
                // Ends the activity path so the fragment code below runs only for Fragment hosts.
                return;
            }
            
            // Fragment case
            Fragment fragment = (Fragment) hostOwner;
            PageType pageType = PageType.Page;
            String vmClassName = PageViewModel.class.getName();
            PageViewModel pageViewModel = null;
            LoggerHolder.logger.info(
                    "RiggerVM",
                    "bind ViewModel to Fragment, tag: " + fragment.getTag() +
                            ", level: " + pageType +
                            ", alias: " + null +
                            ", vm: " + vmClassName);
            
            // Page resolves the model through RiggerVMResolver, Privacy scopes it to the fragment,
            // and Shared scopes it to the fragment's activity.
            switch (pageType) {
                case Page:
                    pageViewModel = (PageViewModel) RiggerVMResolver.obtainVM(
                            fragment, new ClassRef(PageViewModel.class));
                    break;
                
                case Privacy:
                    pageViewModel = (PageViewModel) new ViewModelProvider(fragment).get(PageViewModel.class);
                    break;
                
                case Shared:
                    // A Shared model needs an attached activity; a detached fragment fails here.
                    if (fragment.getActivity() == null) {
                        throw new IllegalStateException("");
                    }
                    pageViewModel = (PageViewModel) new ViewModelProvider(fragment.getActivity()).get(PageViewModel.class);
                    break;
                
                default:
                    throw new IllegalFeedTypeException();
            }
            
            // Bind ViewModel
            pageViewModel.bind(SynthesisHost.class, this);
        } catch (Throwable thrown) {
            // Because sneakyThrow declares no checked exception, IllegalAccessException and the
            // like pass out unwrapped; writing throw only satisfies the compiler, since the call
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable object is thrown unchanged.
        throw (T) thrown;
    }
}
