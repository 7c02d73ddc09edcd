/*
 * Turns activity lifecycle callbacks into ActivityLifecycleEvent posts on the view model that
 * ViewModelHelper returns for a FragmentActivity, logging each callback first under the
 * RiggerController tag. Pause and resume also flip the resumed flag on the fragment helper of the
 * activity's rigger, which RiggerController.getActivityRigger yields only for a BaseActivity.
 * Resume also asks that rigger to commit fragments before its event is posted. The created,
 * started, stopped, destroyed and save-state callbacks only post events, and a null view model
 * skips the post.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.android.rigger.impl.BaseRigger;

/**
 * Registered only from API 29 on (see RiggerController.register). Each callback forwards the event
 * to the ActivityEventViewModel of a FragmentActivity; any other activity is only logged.
 */
public final class RiggerActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * Posts ON_ACTIVITY_CREATED; the savedInstanceState bundle is not read.
   */
  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityCreated");
    // A non-FragmentActivity becomes null here, so no event is posted for it.
    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      // ViewModelHelper may return null, and then the event is dropped with only the debug log
      // left behind.
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_CREATED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_DESTROY; unlike pause and resume, no rigger or fragment helper state is
   * touched here.
   */
  @Override
  public final void onActivityDestroyed(Activity activity) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityDestroyed");
    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_DESTROY);
      }
    }

  }

  /**
   * Clears the resumed flag on the rigger's fragment helper, then posts ON_ACTIVITY_PAUSED.
   */
  @Override
  public final void onActivityPaused(Activity activity) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityPaused");
    // The flag is cleared before the paused event is posted, so the helper is already marked not
    // resumed when the event goes out.
    BaseRigger rigger = RiggerController.getActivityRigger(activity);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(false);
      }
    }

    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_PAUSED);
      }
    }

  }

  /**
   * Runs in a fixed order: set the helper resumed, commit fragments, then post
   * ON_ACTIVITY_RESUMED.
   */
  @Override
  public final void onActivityResumed(Activity activity) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityResumed");
    BaseRigger rigger = RiggerController.getActivityRigger(activity);
    if (rigger != null) {
      FragmentController fragmentController = rigger.getFragmentHelper();
      if (fragmentController != null) {
        fragmentController.setResumed(true);
      }
    }

    // The rigger is looked up again for the commit; commitFragments runs only after
    // setResumed(true) and before the resumed event.
    BaseRigger currentRigger = RiggerController.getActivityRigger(activity);
    if (currentRigger != null) {
      currentRigger.commitFragments();
    }

    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_RESUMED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_SAVE_INSTANCE_STATE without writing anything into outState.
   */
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivitySaveInstanceState");
    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_SAVE_INSTANCE_STATE);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_STARTED only; no rigger state changes on start.
   */
  @Override
  public final void onActivityStarted(Activity activity) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityStarted");
    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_STARTED);
      }
    }

  }

  /**
   * Posts ON_ACTIVITY_STOPPED only; the resumed flag was already cleared on pause.
   */
  @Override
  public final void onActivityStopped(Activity activity) {
    LoggerHolder.logger.debug("RiggerController", "lifecycle callback, owner: " + activity + ", event: onActivityStopped");
    FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    if (hostActivity != null) {
      ActivityEventViewModel viewModel = ViewModelHelper.getViewModel(hostActivity);
      if (viewModel != null) {
        viewModel.postEvent(ActivityLifecycleEvent.ON_ACTIVITY_STOPPED);
      }
    }

  }
}
