/*
 * A presenter for the publish friends part. Its constructor registers FriendSearchFragment with
 * the Rigger scope through PublishFriendsConfigurer, obtains the ServiceViewModel for the scope's
 * owner, and binds itself as the FriendSearchFragment service. show then pushes a prebuilt stack
 * action through the same scope. The input state is a PublishFriendsState built with null, and the
 * output state is empty.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class PublishFriendsPresenter extends ServicePresenter implements CoverPageItemListener {
    public Rigger scope;

    @Override
    public final void show() {
        // Pushes a prebuilt action taken from LazyTable through the scope.
        this.scope.configureStack(LazyTable.get(79));
    }

    public PublishFriendsPresenter(ServiceModule serviceModule, Rigger rigger) {
        super(serviceModule);
        try {
            this.scope = rigger;
            // The configurer places the fragment in container c13 under the PublishFriends tag.
            rigger.registerFragment(new ClassRef(FriendSearchFragment.class), new PublishFriendsConfigurer());
            LifecycleOwner owner = this.scope.getOwner();
            BaseViewModel viewModel;
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                // level is fixed at Page, so the view model is resolved per fragment by
                // RiggerVMResolver.obtainVM.
                BindLevel level = BindLevel.Page;
                RiggerLogger.INSTANCE.log("RiggerVM",
                        "bind ViewModel to Fragment, tag: " + fragment.getTag() + ", level: " + level + ", alias: "
                        + (String) null + ", vm: " + ServiceViewModel.class.getName());
                switch (level) {
                    case Shared:
                        if (fragment.getActivity() == null) {
                            throw new IllegalStateException("");
                        }
                        viewModel = VmProviders.of(fragment.getActivity(), null).get(ServiceViewModel.class);
                        break;
                    case Privacy:
                        viewModel = VmProviders.of(fragment, null).get(ServiceViewModel.class);
                        break;
                    case Page:
                        viewModel = RiggerVMResolver.obtainVM(fragment, new ClassRef<ServiceViewModel>(ServiceViewModel.class));
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
            } else {
                // Any other owner type aborts construction with IllegalAccessException, which the
                // catch rethrows unchecked.
                if (!(owner instanceof ViewModelHost)) {
                    throw new IllegalAccessException("");
                }
                viewModel = VmProviders.of((ViewModelHost) owner, null).get(ServiceViewModel.class);
            }
            ((ServiceViewModel) viewModel).bindService(FriendSearchFragment.class, this);
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PartState getOutputState() {
        return EmptyState.INSTANCE;
    }

    @Override
    public final PartState getInputState() {
        return new PublishFriendsState(null);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions pass through; the return type
        // only serves the throw at the call site.
        throw (T) thrown;
    }
}
