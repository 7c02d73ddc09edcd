/*
 * Stores a new scene value in the saved ad personalization settings when the listener is told to
 * show, then confirms the save with a toast. onShow reads the current ad settings and copies them
 * with scene placed in a few positions. It nests that copy in a copy of the stored compliance
 * setting, or in a newly built one, and saves the result through CompliancePersonalization before
 * the toast. onHide only shows a toast over the current activity. The scene field is read when the
 * call runs, so changing it between calls changes what gets saved.
 */
package app.feed

import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting
import com.zhiliaoapp.musically.tg.R

class AdSettingsUpdater(@JvmField var scene: Int) : AdPersonalizationSaveListener {

    override fun onShow() {
        val adSettings = CompliancePersonalization.getAdPersonalitySettings()
        val updatedSettings = if (adSettings != null) {
            // The copy keeps every value except three. The first argument becomes scene. The two
            // arguments after isShowSettings become scene only when showThirdAd or showPartnerAd
            // is true, and null otherwise. Example: with scene 4, showThirdAd true and
            // showPartnerAd false, those two positions get 4 and null.
            adSettings.copy(
                scene,
                adSettings.needPopUp,
                adSettings.isFollowSystemConfig,
                adSettings.description,
                adSettings.paMainTitle,
                adSettings.copyWriting,
                adSettings.isShowSettings,
                if (CompliancePersonalization.getAdPersonalitySettings()?.showThirdAd == true) scene else null,
                if (CompliancePersonalization.getAdPersonalitySettings()?.showPartnerAd == true) scene else null,
                adSettings.showThirdAd,
                adSettings.showPartnerAd,
                adSettings.showInterestLabel,
                adSettings.showInterestItemType,
                adSettings.showThirdPartyMeasurement,
                adSettings.lat,
                adSettings.business,
                adSettings.personalizationDataText,
                adSettings.settingType,
                adSettings.newPersAdSettings,
                adSettings.promptStyle,
                adSettings.isNpUser,
                adSettings.unifiedMode,
                adSettings.isTeenagerMode,
                adSettings.isNewUser,
                adSettings.PARevisingSwitch,
                adSettings.unifiedModeTextData,
                adSettings.isShowResetEntry,
                adSettings.reset
            )
        } else {
            // With no stored ad settings, null is passed on and is still saved inside the
            // compliance setting.
            null
        }

        val existingSettings = CompliancePersonalization.getComplianceSetting()
        val complianceSetting = if (existingSettings != null) {
            // Only the tenth argument changes, to updatedSettings; every other value is carried
            // over from the stored setting.
            existingSettings.copy(
                existingSettings.blackSetting,
                existingSettings.enableImpressum,
                existingSettings.impressumUrl,
                existingSettings.privacyPolicyUrl,
                existingSettings.vpaInfoBarUrl,
                existingSettings.enableVpa,
                existingSettings.defaultVpaContentChoice,
                existingSettings.teensModeAlertCount,
                existingSettings.algoFreeEnabled,
                updatedSettings,
                existingSettings.notifyPrivateAccount,
                existingSettings.forcePrivateAccount,
                existingSettings.addTermsConsentForRegister,
                existingSettings.enableTermsConsentPopup,
                existingSettings.complianceEncrypt,
                existingSettings.familyPairing,
                existingSettings.isMinor,
                existingSettings.minorControlType,
                existingSettings.isTeenageModeSelf,
                existingSettings.timeLockSelfInMin,
                existingSettings.policyNoticeEnable,
                existingSettings.logPb,
                existingSettings.afSharingBlock,
                existingSettings.privateAccountPrompt,
                existingSettings.privateAccountPromptType
            )
        } else {
            // With no stored compliance setting, one is built from fixed literal defaults, so the
            // updated ad settings are still saved.
            ComplianceSetting(null, 0, null, null, null, false, 1, 0, false, updatedSettings, 0, false, false, false, null, null, false, 0, false, 0, false, null, false, 0, 0)
        }

        CompliancePersonalization.saveComplianceSetting(complianceSetting)
        // The toast is shown only over a HomeTabActivity. onHide toasts over any current activity.
        if (ActivityTracker.instance.getCurrentActivity() is HomeTabActivity) {
            ToastBuilder.makeText(ActivityTracker.instance.getCurrentActivity(), R.string.dvu).show()
        }
    }

    override fun onHide() {
        ToastBuilder.makeText(ActivityTracker.instance.getCurrentActivity(), R.string.d7f).show()
    }
}
