/*
 * Receives activity lifecycle hooks from the FullLifecycleObserverAdapter that RiggerController
 * adds to the activity Lifecycle below API 29, and posts the same ActivityLifecycleEvent values as
 * RiggerActivityCallbacks. Event posting reads controller.activityRef and is skipped for a
 * collected activity, while the rigger lookup in resume and pause uses the activity field
 * directly. Resume marks the fragment helper resumed and commits fragments before posting, and
 * pause clears the flag first. Unlike RiggerActivityCallbacks, it has no save-state hook.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.bytedance.android.rigger.impl.BaseRigger;

public final class RiggerStateObserver implements RiggerStateListener {
  /**
   * Its activityRef is read on each event, so posting stops once the activity is collected.
   */
  public RiggerController controller;
  /**
   * Used only for rigger lookup in onResume and onPause; getActivityRigger returns null unless
   * this is a BaseActivity.
   */
  public FragmentActivity activity;

  public RiggerStateObserver(RiggerController controller, FragmentActivity activity) {
    this.controller = controller;
    this.activity = activity;
  }

  /**
   * Posts ON_ACTIVITY_CREATED; this path has no saved-state bundle.
   */
  @Override
  public final void onCreate() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onCreate");
    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_CREATED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_STARTED without touching rigger state.
   */
  @Override
  public final void onStart() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onStart");
    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_STARTED);
      }
    }

  }

  @Override
  public final void onResume() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onResume");
    // Same order as RiggerActivityCallbacks.onActivityResumed: resumed flag, commit, then event.
    BaseRigger rigger = RiggerController.getActivityRigger(activity);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(true);
      }
    }

    BaseRigger currentRigger = RiggerController.getActivityRigger(activity);
    if (currentRigger != null) {
      currentRigger.commitFragments();
    }

    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_RESUMED);
      }
    }

  }

  @Override
  public final void onPause() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onPause");
    // The flag is cleared before the paused event is posted.
    BaseRigger rigger = RiggerController.getActivityRigger(activity);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(false);
      }
    }

    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_PAUSED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_STOPPED only.
   */
  @Override
  public final void onStop() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onStop");
    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_STOPPED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_DESTROY; the observer stays registered until RiggerController.unregister
   * removes it.
   */
  @Override
  public final void onDestroy() {
    LoggerHolder.logger.debug("RiggerController", "lifecycle onStateChanged, owner: " + controller.activityRef.get() + ", event: onDestroy");
    FragmentActivity hostActivity = controller.activityRef.get();
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_DESTROY);
      }
    }

  }
}
