/*
 * A presenter for the publish logic part. Its constructor registers PublishLogicFragment with the
 * Rigger scope through PublishLogicConfigurer and binds itself to the owner's ServiceViewModel as
 * that fragment's service. show and onFinish do nothing. Back closes the scope, and each time
 * change pushes a PublishLogicTimestampSetter through the scope. The input state is empty, and the
 * output state is a PublishLogicActionState built with null.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class PublishLogicPresenter extends ServicePresenter implements SynthesisProgressCallback {
    public Rigger scope;

    @Override
    public final PartState getInputState() {
        return EmptyState.INSTANCE;
    }

    @Override
    public final void show() {
    }

    @Override
    public final PartState getOutputState() {
        return new PublishLogicActionState(null);
    }

    @Override
    public final void onFinish() {
    }

    /**
     * Back closes the publish page's host, as a creation page leaves through
     * CreationFragment.runWithPageRigger (requirePageRigger().close).
     */
    @Override
    public final void handleBackPressed() {
        this.scope.close(null);
    }

    public PublishLogicPresenter(ServiceModule serviceModule, Rigger rigger) {
        super(serviceModule);
        try {
            this.scope = rigger;
            // The configurer places the fragment in container c13 under the PublishLogic tag, the
            // same tag the timestamp setter later hides.
            rigger.registerFragment(new ClassRef(PublishLogicFragment.class), new PublishLogicConfigurer());
            LifecycleOwner owner = this.scope.getOwner();
            BaseViewModel viewModel;
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                // level is fixed at Page, so the view model comes from RiggerVMResolver.obtainVM.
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
            ((ServiceViewModel) viewModel).bindService(PublishLogicFragment.class, this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTimeChanged(long j) {
        // Each call builds a new setter that captures j. When it is applied to an ActionBuilder,
        // the setter hides the PublishLogic fragment and passes itself on.
        this.scope.configureStack(new PublishLogicTimestampSetter(j));
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T lets checked throwables escape; the return type serves
        // the throw at the call site.
        throw (T) thrown;
    }
}
