/*
 * Binds one FragmentActivity to the rigger lifecycle plumbing. register feeds activity events
 * either through RiggerActivityCallbacks on API 29 and later or through the activity's Lifecycle
 * via lifecycleAdapter wrapping a RiggerStateObserver, and in both cases registers
 * RiggerFragmentCallbacks recursively on the support FragmentManager. unregister removes what
 * register added on the same API branch, so the two are meant to be called as a pair. The static
 * helpers look up riggers through FragmentStackHelper and fragment view models by tag, and the
 * callback classes call them.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwner;
import com.bytedance.android.rigger.impl.ActivityRigger;
import com.bytedance.android.rigger.impl.FragmentRigger;
import com.bytedance.android.rigger.lifecycle.FullLifecycleObserverAdapter;

import java.lang.ref.WeakReference;
import androidx.lifecycle.Lifecycle;

/**
 * One controller per FragmentActivity. The activity is held weakly, so every method does nothing once
 * the activity has been collected.
 */
public final class RiggerController implements RigDelegate {
  /**
   * Wraps the RiggerStateObserver; it is added as a Lifecycle observer only below API 29.
   */
  public final FullLifecycleObserverAdapter lifecycleAdapter;
  public final RiggerActivityCallbacks activityCallbacks;
  public final RiggerFragmentCallbacks fragmentCallbacks;
  public final WeakReference<FragmentActivity> activityRef;

  public RiggerController(FragmentActivity activity) {
    activityRef = new WeakReference<FragmentActivity>(activity);
    activityCallbacks = new RiggerActivityCallbacks();
    // The observer receives both this controller and the activity: it reads the activity through
    // activityRef for event posting and uses the direct reference for rigger lookup.
    RiggerStateListener stateListener = new RiggerStateObserver(this, activity);
    lifecycleAdapter = new FullLifecycleObserverAdapter(stateListener);
    fragmentCallbacks = new RiggerFragmentCallbacks();
  }

  /**
   * Returns a rigger only for a BaseActivity whose FragmentStackHelper entry is an ActivityRigger;
   * any other activity, or another rigger type, yields null.
   */
  public static ActivityRigger getActivityRigger(Activity activity) {
    if (activity instanceof BaseActivity) {
      Rigger rigger = FragmentStackHelper.forActivity((FragmentActivity) activity);
      return (ActivityRigger) (rigger instanceof ActivityRigger ? rigger : null);
    }
    return null;
  }

  /**
   * Returns null when the fragment has no rigger or when its rigger is not a FragmentRigger.
   */
  public static FragmentRigger getFragmentRigger(Fragment fragment) {
    Rigger rigger = FragmentStackHelper.forFragment(fragment);
    FragmentRigger fragmentRigger = (FragmentRigger) (rigger instanceof FragmentRigger ? rigger : null);
    return fragmentRigger;
  }

  /**
   * The key comes from the fragment tag, e.g. tag "feed" gives "rigger_frg_lc:feed", and the model
   * is obtained with the fragment as owner. Any throwable from the provider is rethrown unchecked.
   * Callers check getTag() for null first, since a null tag would give the key
   * "rigger_frg_lc:null".
   */
  public static FragmentEventViewModel getFragmentViewModel(Fragment fragment) {
    try {
      String key = "rigger_frg_lc:" + fragment.getTag();
      if (fragment instanceof Fragment) {
        return ViewModelProvider.of((Fragment) fragment, null).get(key, FragmentEventViewModel.class);
      } else if ((Object) fragment instanceof FragmentActivity) {
        return ViewModelProvider.of((FragmentActivity) (Object) fragment, null).get(key, FragmentEventViewModel.class);
      } else {
        throw new IllegalAccessException("");
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final FragmentActivity getActivity() {
    return activityRef.get();
  }

  @Override
  public final void register() {
    // Activities can register their own lifecycle callbacks only from API 29 on.
    if (Build.VERSION.SDK_INT >= 29) {
      FragmentActivity activity = activityRef.get();
      if (activity != null) {
        activity.registerActivityLifecycleCallbacks(activityCallbacks);
      }
    } else {
      // Below API 29 the activity's Lifecycle drives RiggerStateObserver instead, so only one of
      // the two activity paths is wired.
      LifecycleOwner owner = activityRef.get();
      if (owner != null) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle != null) {
          lifecycle.addObserver(lifecycleAdapter);
        }
      }
    }

    FragmentActivity activity = activityRef.get();
    if (activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null) {
        // Passing true also delivers callbacks for fragments nested in child fragment managers.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
      }
    }

  }

  @Override
  public final void unregister() {
    // Must take the same branch as register, or the callbacks or observer added there would stay
    // attached.
    if (Build.VERSION.SDK_INT >= 29) {
      FragmentActivity activity = activityRef.get();
      if (activity != null) {
        activity.unregisterActivityLifecycleCallbacks(activityCallbacks);
      }
    } else {
      LifecycleOwner owner = activityRef.get();
      if (owner != null) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle != null) {
          lifecycle.removeObserver(lifecycleAdapter);
        }
      }
    }

    FragmentActivity activity = activityRef.get();
    if (activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
      }
    }

  }

  @Override
  public final void finishActivity() {
    Activity activity = activityRef.get();
    if (activity != null) {
      activity.finish();
    }

  }

  // Rethrows a throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
