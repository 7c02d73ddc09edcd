package app.feed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

/**
 * Makes the UnbanAppealViewModel of an activity for one appeal status. The three strings
 * BanAppealServiceImpl.createAppealController hands over are not read by the model.
 */
public final class AppealStatusFactory implements ViewModelProvider.Factory {
    public final Activity activity;
    public final AppealStatusResponse response;

    public AppealStatusFactory(Activity activity, AppealStatusResponse response, String str1,
            String str2, String str3) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new UnbanAppealViewModel(activity.getApplication(), response);
    }
}
