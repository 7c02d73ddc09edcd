package app.feed;

import android.app.Application;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

import kotlin.jvm.functions.Function0;

/**
 * The appeal popup model for every appeal type other than 102 (see BanAppealServiceImpl).
 * BanAppealServiceImpl sets initializer to a callback on the popup controller; the posted state
 * carries it as its callback.
 */
public final class UnbanAppealViewModel extends AppealStatusHandler {
    public Function0 initializer;

    public UnbanAppealViewModel(Application application, AppealStatusResponse response) {
        super(response);
        this.application = application;
    }

    @Override
    public void onAction() {
        resultLiveData.setValue(BanAppealViewModel.buildState(normalizeAppealStatus(appealStatus), initializer));
    }
}
