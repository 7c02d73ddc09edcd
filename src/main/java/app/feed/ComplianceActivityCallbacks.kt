/*
 * Lifecycle listener that opens the compliance consent dialog when an activity resumes; every
 * other callback is empty. The dialog is requested only when consent has not been shown yet, the
 * login guide state is not 1, and the compliance service reports that consent is needed.
 * Activities that belong to the consent or sign-in flow are skipped, so the dialog does not stack
 * on top of them.
 */
package app.feed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.LoginActionFlowActivity
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.common.ui.ComplianceConsentDialogActivity
import com.ss.android.ugc.aweme.login.TokenFilterInvisibleActivity

class ComplianceActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Once consentShown is true, every later resume returns here without checking the service.
        if (ConsentStore.consentShown) {
            return
        }
        if (LoginGuideState.guideState != 1) {
            if (ComplianceServiceProvider.getComplianceService().needConsent()) {
                if (activity is SparkActivity) {
                    // For hybrid pages the decision rests on the enter_from query value of the
                    // page URL; missing bundle params or a missing URL parse as an empty string.
                    val hybridParams = BaseComplianceRouter.parseUrlKV(activity.bundleParams?.loadUrl ?: "")
                    val enterFrom = hybridParams["enter_from"] as? String

                    // A hybrid page opened from the consent box itself must not trigger another
                    // dialog.
                    if (!enterFrom.isNullOrEmpty() && enterFrom == "consent_box") {
                        return
                    }

                } else {

                    // Native screens are matched by type, and two sign-in screens are matched by a
                    // substring of their component class name.
                    var activityName = activity.componentName.className

                    when {
                        activity is ComplianceConsentDialogActivity || activity is LoginActionFlowActivity || activityName.contains("SignInHubActivity") || activityName.contains("FacebookActivity") || activity is TokenFilterInvisibleActivity -> {
                            return
                        }
                    }
                }
                // Reached on every qualifying resume, so the dialog can be requested repeatedly
                // until consentShown becomes true.
                ComplianceServiceProvider.getComplianceService().showConsentDialog()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
