package common;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/** Observes follow status changes and hands each one to the follow service's status listeners. */
public final class StatusDispatcher implements Observer<FollowStatus> {
    public final FollowServiceImpl service;

    public StatusDispatcher(FollowServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onChanged(FollowStatus status) {
        service.dispatchStatus(status);
    }
}
