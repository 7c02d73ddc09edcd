/*
 * Asks the server whether the link privacy popup should show. If so, it builds the popup on the
 * presenter, schedules a task with the activity and marks the popup as shown on the server. Once
 * that update succeeds, it saves a local flag, logs a "show" event and schedules a second task.
 * Each server call is awaited before its result is read, and any Exception along the way silently
 * ends the sequence.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.linkbased.privacy_setting.model.LinkPrivacyPopupStatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkPrivacyPopupChecker extends Lambda implements Function0 {
    public Activity activity;
    public boolean force;
    public LinkPrivacyPresenter presenter;
    public String storageKey;

    public LinkPrivacyPopupChecker(LinkPrivacyPresenter linkPrivacyPresenter, Activity activity2, boolean z, String str) {
        super(0);
        this.presenter = linkPrivacyPresenter;
        this.activity = activity2;
        this.force = z;
        this.storageKey = str;
    }

    @Override
    public final Object invoke() {
        try {
            TaskExecutor linkPrivacyPopupStatus = this.presenter.getApi().getLinkPrivacyPopupStatus();
            if (linkPrivacyPopupStatus != null) {
                linkPrivacyPopupStatus.await();
                LinkPrivacyPopupStatusResponse linkPrivacyPopupStatusResponse = (LinkPrivacyPopupStatusResponse) linkPrivacyPopupStatus.getResult();
                if (linkPrivacyPopupStatusResponse != null && linkPrivacyPopupStatusResponse.shouldDisplay) {
                    (this.presenter.popup = new LinkPrivacyPopup(this.activity, this.force)).statusResponse = linkPrivacyPopupStatusResponse;
                    TaskRunner.run(new BiCaptureLambda(this.presenter, this.activity, 18));
                    TaskExecutor updateLinkPrivacyPopupStatus = this.presenter.getApi().updateLinkPrivacyPopupStatus(true);
                    if (updateLinkPrivacyPopupStatus != null) {
                        updateLinkPrivacyPopupStatus.await();
                        BaseResponse baseResponse = (BaseResponse) updateLinkPrivacyPopupStatus.getResult();
                        // The local flag, the event and the second task require a zero status code
                        // and no match for the "link_privacy" filter. Otherwise the popup is built
                        // but not recorded as shown.
                        if (baseResponse != null && baseResponse.status_code == 0 && !StringFilterHolder.matches("link_privacy")) {
                            this.presenter.getPrefs().storeBoolean(this.storageKey, true);
                            LinkPrivacyPresenter.logPopupEvent(this.force, "show");
                            TaskRunner.run(new CaptureLambda(this.presenter, 417));
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
