/*
 * Resolves a ViewModel for a fragment by climbing toward the nearest rigger whose level is Page
 * and obtaining the model with that fragment as owner. Fragments without a rigger are skipped
 * through getParentFragment. A Widget-level rigger continues from its parent fragment or, failing
 * that, its parent rigger's fragment. When the chain runs out the model comes from the fragment's
 * activity, and with no activity an exception is thrown unchecked.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

public final class RiggerVMResolver {
  // Walks up to the nearest page-level rigger and obtains the view model there, falling back to the activity.
  public static final <T extends ViewModel> T obtainVM(Fragment fragment, TypedClassRef<T> vmClass) {
    try {
      // The outer loop restarts the inner search from a new fragment each time a Widget-level
      // rigger hands off to its parent.
      while (true) {
        Fragment current = fragment;
        while (true) {
          if (current == null) {
            LoggerHolder.logger.error("RiggerVM", "parent fragment not found, use activity to find rigger, VM:" + vmClass.getName());
            // Here fragment is the latest restart point, not necessarily the caller's original
            // fragment.
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
              throw new IllegalAccessException("");
            }

            return ViewModelProvider.of(activity, null).get(JavaClassOf.get(vmClass));
          }

          Rigger rigger = FragmentStackHelper.forFragment(current);
          if (rigger != null) {
            LoggerHolder.logger.info("RiggerVM", "rigger found, VM:" + vmClass.getName() + ", fragment: " + current);
            if (rigger.getRigLevel() == RiggerLevel.Page) {
              // Example: a child C without a rigger sits inside a Page-level parent P. The inner
              // loop moves from C to P, finds P's Page rigger, and the model is obtained with P as
              // owner.
              ViewModel viewModel = ViewModelProvider.of(current.equals(fragment) ? fragment : current, null).get(JavaClassOf.get(vmClass));
              LoggerHolder.logger.info("RiggerVM", "PageVM found, bind VM, Fragment: " + fragment + ", VM: " + viewModel);
              return (T) viewModel;
            }

            LoggerHolder.logger.info("RiggerVM", "Fragment " + fragment + " is not Page level, research in parent riggers, VM:" + vmClass.getName());
            Fragment parent = current.getParentFragment();
            if (parent == null) {
              Rigger parentRigger = rigger.getParentRigger();
              // The assignment inside the condition makes parent the parent rigger's fragment when
              // the fragment tree has no parent.
              if (parentRigger == null || (parent = parentRigger.getFragment()) == null) {
                LoggerHolder.logger.error("RiggerVM", "parent fragment is null, use activity, VM:" + vmClass.getName() + ", curF:" + current);
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                  throw new IllegalAccessException("");
                }

                return ViewModelProvider.of(activity, null).get(JavaClassOf.get(vmClass));
              }
            }

            // Resetting fragment restarts the scan from the parent, and break returns control to
            // the outer loop.
            fragment = parent;
            break;
          }

          current = current.getParentFragment();
          LoggerHolder.logger.error("RiggerVM", "fragment " + current + " is managed by rigger, search parent fragment, VM:" + vmClass.getName() + ", pF: " + current);
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
