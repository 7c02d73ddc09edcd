/*
 * A presenter for the publish cover part. Its constructor registers CoverHost with the Rigger
 * scope through PublishCoverConfigurer, obtains the ServiceViewModel for the scope's owner, and
 * binds itself there as the CoverHost service. Later, show and applyCoverConfig push actions
 * through that same scope. The input state is a PublishCoverResultState built with null, and the
 * output state is empty.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishCoverPageConfig;

public final class PublishCoverPresenter extends ServicePresenter implements PublishCoverPageListener {
    public Rigger scope;

    @Override
    public final void show() {
        // Pushes a prebuilt action taken from LazyTable through the scope.
        this.scope.configureStack(LazyTable.get(78));
    }

    public PublishCoverPresenter(ServiceModule serviceModule, Rigger rigger) {
        super(serviceModule);
        try {
            // scope is set first because the rest of the constructor and every later call read it.
            this.scope = rigger;
            // The configurer places the fragment in container c13 under the PublishCover tag.
            rigger.registerFragment(new ClassRef(CoverHost.class), new PublishCoverConfigurer());
            LifecycleOwner owner = this.scope.getOwner();
            BaseViewModel viewModel;
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                // level is fixed at Page, so the view model comes from RiggerVMResolver.obtainVM
                // for this fragment.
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
                // An owner that is neither a Fragment nor a ViewModelHost throws
                // IllegalAccessException, which the catch below rethrows.
                if (!(owner instanceof ViewModelHost)) {
                    throw new IllegalAccessException("");
                }
                viewModel = VmProviders.of((ViewModelHost) owner, null).get(ServiceViewModel.class);
            }
            ((ServiceViewModel) viewModel).bindService(CoverHost.class, this);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave the constructor unwrapped and without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PartState getOutputState() {
        return EmptyState.INSTANCE;
    }

    @Override
    public final PartState getInputState() {
        return new PublishCoverResultState(null);
    }

    @Override
    public final void applyCoverConfig(PublishCoverPageConfig publishCoverPageConfig) {
        // The config is handed over inside ExposeCallbackHandler case 169 and dispatched through the scope.
        this.scope.configureStack((kotlin.jvm.functions.Function1) new ExposeCallbackHandler(publishCoverPageConfig, 169));
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T makes the compiler accept rethrowing a checked
        // exception. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
