/*
 * Mirrors fragment lifecycle callbacks from the support FragmentManager into a
 * FragmentEventViewModel keyed by the fragment's tag, after logging each fragment's visibility
 * hint, hidden, tag and added state. Fragments without a tag are logged but get no event. Attach
 * and activity-created bind the fragment in FragmentStackHelper. Pause and resume toggle the
 * rigger's fragment helper, and resume also commits fragments. Save and create carry the rigger
 * tag, the level and a restart flag through the saved-instance bundle into the fragment's
 * arguments.
 */
package app.feed;

import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.rigger.impl.BaseRigger;

/**
 * RiggerController.register adds this recursively, so nested fragments reach these callbacks too.
 */
public final class RiggerFragmentCallbacks extends FragmentLifecycleCallbacks {
  @Override
  public final void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentActivityCreated, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    // Binding happens before the tag check, so untagged fragments are still bound here, unlike in
    // onFragmentAttached.
    FragmentStackHelper.bindFragment(fragment);
    super.onFragmentActivityCreated(fragmentManager, fragment, bundle);
    // Each handler guards on the tag because getFragmentViewModel builds its key from it.
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_ACTIVITY_CREATED);
    }

  }

  /**
   * Binds and posts ON_FRAGMENT_ATTACHED only for tagged fragments; the parent fragment is logged
   * to trace nesting.
   */
  @Override
  public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentAttached, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded() + ", f: " + fragment + ", parentF: " + fragment.getParentFragment());
    super.onFragmentAttached(fragmentManager, fragment, context);
    // An untagged fragment gets neither a stack binding nor an event at attach time.
    if (fragment.getTag() == null) {
      LoggerHolder.logger.warn("RiggerController", "lifecycle onFragmentAttached, Fragment has no tag, ignore bind RiggerVM");
    } else {
      FragmentStackHelper.bindFragment(fragment);
      if (fragment.getTag() != null) {
        FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
        viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_ATTACHED);
      }

    }
  }

  @Override
  public final void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentCreated, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentCreated(fragmentManager, fragment, bundle);
    // The bundle is non-null only when the fragment is recreated from saved state, which
    // onFragmentSaveInstanceState filled with the three rigger keys.
    if (bundle != null) {
      // Carry the saved rigger state back into the fragment's arguments.
      Bundle arguments = FragmentRiggerKt.safeArguments(fragment);
      // If safeArguments returns null, the restored rigger state is dropped.
      if (arguments != null) {
        // Example: a fragment saved with tag "list" and level Widget gets arguments tag "list",
        // level "Widget" and fromRestart true; getBoolean yields false if the key is absent.
        arguments.putString("@rigger.fragment:tag", bundle.getString("@rigger.fragment:tag"));
        arguments.putString("@rigger.level", bundle.getString("@rigger.level"));
        arguments.putBoolean("@rigger.fromRestart", bundle.getBoolean("@rigger.fromRestart"));
      }
    }

    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_CREATED);
    }

  }

  /**
   * Posts ON_FRAGMENT_DESTROY for tagged fragments; no rigger binding is removed here.
   */
  @Override
  public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentDestroyed, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentDestroyed(fragmentManager, fragment);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_DESTROY);
    }

  }

  /**
   * Posts ON_FRAGMENT_DETACHED for tagged fragments only.
   */
  @Override
  public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentDetached, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentDetached(fragmentManager, fragment);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_DETACHED);
    }

  }

  /**
   * Clears the rigger's resumed flag, then posts ON_FRAGMENT_PAUSED.
   */
  @Override
  public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentPaused, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentPaused(fragmentManager, fragment);
    // The flag is cleared before the paused event is posted, matching the activity pause path.
    BaseRigger rigger = RiggerController.getFragmentRigger(fragment);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(false);
      }
    }

    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_PAUSED);
    }

  }

  /**
   * Posts ON_FRAGMENT_PRE_ATTACHED before the fragment is attached; no binding happens yet.
   */
  @Override
  public final void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentPreAttached, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentPreAttached(fragmentManager, fragment, context);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_PRE_ATTACHED);
    }

  }

  /**
   * Posts ON_FRAGMENT_PRE_CREATED; the rigger keys are copied back into arguments later, in
   * onFragmentCreated.
   */
  @Override
  public final void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    // bundle instanceof Object is only a null test, logged as whether saved state exists.
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentPreCreated, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded() + ", has savedInstanceState: " + (bundle instanceof Object));
    super.onFragmentPreCreated(fragmentManager, fragment, bundle);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_PRE_CREATED);
    }

  }

  /**
   * Same order as the activity resume path: resumed flag, then commitFragments, then the event.
   */
  @Override
  public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentResumed, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentResumed(fragmentManager, fragment);
    BaseRigger rigger = RiggerController.getFragmentRigger(fragment);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(true);
      }
    }

    BaseRigger currentRigger = RiggerController.getFragmentRigger(fragment);
    if (currentRigger != null) {
      currentRigger.commitFragments();
    }

    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_RESUMED);
    }

  }

  /**
   * Writes the keys that onFragmentCreated copies back into the arguments after recreation.
   */
  @Override
  public final void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentSaveInstanceState, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentSaveInstanceState(fragmentManager, fragment, bundle);
    bundle.putString("@rigger.fragment:tag", fragment.getTag());
    Rigger rigger = FragmentStackHelper.forFragment(fragment);
    RiggerLevel level;
    String levelName;
    // The level is stored by enum name, e.g. RiggerLevel.Page becomes "Page"; with no rigger or no
    // level, null is stored.
    if (rigger != null && (level = rigger.getRigLevel()) != null) {
      levelName = level.name();
    } else {
      levelName = null;
    }

    bundle.putString("@rigger.level", levelName);
    // Always true here, so restored arguments record that the fragment came from a restart.
    bundle.putBoolean("@rigger.fromRestart", true);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_SAVE_INSTANCE_STATE);
    }

  }

  /**
   * Posts ON_FRAGMENT_STARTED for tagged fragments only.
   */
  @Override
  public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentStarted, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentStarted(fragmentManager, fragment);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_STARTED);
    }

  }

  /**
   * Posts ON_FRAGMENT_STOPPED for tagged fragments only.
   */
  @Override
  public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentStopped, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentStopped(fragmentManager, fragment);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_STOPPED);
    }

  }

  /**
   * Posts ON_FRAGMENT_VIEW_CREATED; the view and bundle are not read.
   */
  @Override
  public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle bundle) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentViewCreated, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentViewCreated(fragmentManager, fragment, view, bundle);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_VIEW_CREATED);
    }

  }

  /**
   * Posts ON_FRAGMENT_VIEW_DESTROY for tagged fragments only.
   */
  @Override
  public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onFragmentViewDestroyed, owner: " + fragment + ", userVisibleHint: " + fragment.getUserVisibleHint() + ", isHidden: " + fragment.isHidden() + ", tag: " + fragment.getTag() + ", isAdded: " + fragment.isAdded());
    super.onFragmentViewDestroyed(fragmentManager, fragment);
    if (fragment.getTag() != null) {
      FragmentEventViewModel viewModel = RiggerController.getFragmentViewModel(fragment);
      viewModel.postEvent(FragmentLifecycleEvent.ON_FRAGMENT_VIEW_DESTROY);
    }

  }
}
