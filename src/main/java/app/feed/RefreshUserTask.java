/*
 * Refreshes the current user's profile on a background thread. The fetch runs and any failure is
 * caught into an ErrorWrapper. The task waits until at least 500 ms have passed since startTime,
 * then clears fetchStarted and the loading state. On success it binds the user and pushes the
 * phone-binding and register-time pair, plus the viewer entrance info if present. On failure it
 * may show a network toast and notifies NearbyActionDispatcher. It returns Unit only on failure
 * and null on success.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

public final class RefreshUserTask<V> implements Callable {
    public UserViewModel viewModel;
    public long startTime;

    public RefreshUserTask(UserViewModel profileLoadViewModel, long j) {
        this.viewModel = profileLoadViewModel;
        this.startTime = j;
    }

    @Override
    public final Object call() throws InterruptedException {
        Object obj;
        try {
            obj = ProfileRepository.fetchMyProfile();
        } catch (Throwable th) {
            // Catching every Throwable here means the delay and the clearing of the loading state
            // still run when the fetch fails.
            obj = new ErrorWrapper(th);
        }
        // keep the loading state visible for at least 500 ms
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // For example, with 120 ms elapsed the task sleeps 380 ms. At 500 ms or more it does not
        // sleep.
        if (elapsedRealtime < 500) {
            Thread.sleep(500 - elapsedRealtime);
        }
        // Both flags are cleared only after the wait, whether the fetch succeeded or not.
        this.viewModel.fetchStarted.set(false);
        ProfileEventSender.setOnMainThread(this.viewModel.loading, false);
        Unit unit = null;
        Object user = null;
        // Any result that is not an ErrorWrapper is treated as the User.
        if (!(obj instanceof ErrorWrapper)) {
            user = obj;
        }
        User user2 = (User) user;
        if (user2 != null) {
            this.viewModel.bindUser(user2);
            MutableLiveData bn = this.viewModel.followState;
            Boolean bool = user2.isPhoneBinded;
            Long l = user2.registerTime;
            // followState is the view model's ObservableData, held here as a MutableLiveData.
            ProfileEventSender.setIfChanged((ObservableData) bn, new Pair<>(bool, l));
            ViewerEntranceInfo viewerEntranceInfo = user2.viewerEntranceInfo;
            // Without entrance info, the previous value in entranceInfo is left as it is.
            if (viewerEntranceInfo != null) {
                ProfileEventSender.setIfChanged(this.viewModel.entranceInfo, viewerEntranceInfo);
            }
        }
        if (ResultErrorUtils.getError(obj) != null) {
            // Which toast shows depends on two checks. In status two, airplane mode with no
            // network shows ctd, and no network alone shows dq6. Otherwise, no network shows dpe.
            // A failure with a working network shows no toast.
            if (NearbyStatusConfig.isStatusTwo()) {
                if (FeedNetworkChecks.isAirplaneModeOn(AppEnvironmentHolder.application) && !NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application)) {
                    ProfileViewModelBase.showToastOnUi(R.string.ctd);
                } else if (!NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application)) {
                    ProfileViewModelBase.showToastOnUi(R.string.dq6);
                }
            } else if (!NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application)) {
                ProfileViewModelBase.showToastOnUi(R.string.dpe);
            }
            NearbyActionDispatcher.sendThird("me");
            // A non-null return tells the caller the refresh failed.
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
