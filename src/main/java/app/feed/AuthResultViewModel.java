/*
 * Holds the latest AuthResult for an activity as observable live data, so one component can
 * publish a result and others observe it.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Application;

import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;

public class AuthResultViewModel extends ObservableViewModel<AuthResult> {
    public AuthResultViewModel(Application application) { super(application); }

    /**
     * Looks the instance up by this class for the given activity, so callers sharing an activity
     * share one view model.
     */
    public static AuthResultViewModel get(FragmentActivity activity) { return ViewModelProvider.of(activity, null).get(AuthResultViewModel.class); }

    /** Publishes a result from any thread. */
    public final void postResult(AuthResult result) { liveData.postValue(result); }
}
