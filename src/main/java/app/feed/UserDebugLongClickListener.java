package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserDebugLongClickListener implements View.OnLongClickListener {
    public OthersProfileFragment viewModel;

    public UserDebugLongClickListener(OthersProfileFragment othersProfileFragment) {
        this.viewModel = othersProfileFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // With no view model, null is passed to the debug view.
        OthersProfileViewModel profileViewModel = this.viewModel.viewModel;
        User user = null;
        if (profileViewModel != null) {
            user = profileViewModel.userData.getValue();
        }
        DebugHelper.instance.localTestApi.showDebugUserInfo(user);
        // True consumes the long press, so no click follows.
        return true;
    }
}
