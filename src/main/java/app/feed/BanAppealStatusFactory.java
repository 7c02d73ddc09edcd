package app.feed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

/** Makes the BanAppealViewModel of an activity for one appeal status (BanAppealServiceImpl). */
public final class BanAppealStatusFactory implements ViewModelProvider.Factory {
    public final Activity activity;
    public final AppealStatusResponse response;

    public BanAppealStatusFactory(Activity activity, AppealStatusResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new BanAppealViewModel(activity.getApplication(), response);
    }
}
