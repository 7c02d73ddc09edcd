/*
 * View model for the private-account prompt. It holds the chosen privacy status and a loading
 * flag, reports the user's prompt choice to the agreement endpoint, and sends the account privacy
 * update whose result PrivacyUpdateContinuation handles.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class PrivateAccountViewModel extends ViewModelBase {
    public final LiveValue<PrivacyStatus> privacyLiveData = new LiveValue();
    public final LiveValue<Boolean> loadingLiveData = new LiveValue();

    public final void reportPromptChoice() {
        PrivacyStatus status = privacyLiveData.getValue();
        // Only REMIND_LATER reports 2; any other status, or no status, reports 1.
        int cas = 1;
        if(status != null) {
            switch(status) {
                case REMIND_LATER:
                    cas = 2;
                    break;
            }
        }

        PaPromptApiHolder.api.updateAgreement("private_account_prompt", cas);
    }

    public final void updatePrivateAccount(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.loadingLiveData.setValue(true);
        // Only PUBLIC sends 0; every other status, including null, sends 1.
        int status2 = this.privacyLiveData.getValue() == PrivacyStatus.PUBLIC ?0 : 1;
        //更新私人账号状态并获取PrivacySettingRestrictions
        PaPromptApiHolder.api.updatePrivateAccountAndFetchPrivacySettings(status2).continueWith(new PrivacyUpdateContinuation(this, onSuccess, onFailure), TaskExecutor.callbackExecutor, null);
    }
}
