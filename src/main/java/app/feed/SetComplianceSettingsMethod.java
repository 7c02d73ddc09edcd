/*
 * Bridge method x.setComplianceSettings: updates the stored compliance setting from the params map
 * and can also store an encrypted string. The current ComplianceSetting is read once and rebuilt
 * through copy, first for "mode" and then for "unified_mode". It is saved when non-null, and after
 * that "cmpl_enc" is saved on its own. An exception in any of these steps becomes code -1 with its
 * message.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SetComplianceSettingsMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.setComplianceSettings";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    try {
      // The code below expects number params in this map to be Double and truncates them to int,
      // e.g. 2.0 gives 2 and 1.9 gives 1; any other type, or a null value, throws and ends in the
      // catch with code -1.
      Map<String, Object> paramsMap = params.toMap();
      // A null setting skips both updates below, but cmpl_enc is still handled.
      ComplianceSetting setting = CompliancePersonalization.INSTANCE.getComplianceSetting();
      if (paramsMap.containsKey("mode")) {
        if (setting == null) {
          setting = null;
        } else {
          // The mode value is read only when the nested ad settings exist. When they are absent, a
          // bad mode value is never cast and cannot throw, and the outer copy keeps null in their
          // place.
          AdPersonalitySettings pz = setting.adPersonalitySettings;
          AdPersonalitySettings updated = pz != null
              ? pz.copy(
              (int)((Double) paramsMap.get("mode")).doubleValue(),
              pz.needPopUp,
              pz.isFollowSystemConfig,
              pz.description,
              pz.paMainTitle,
              pz.copyWriting,
              pz.isShowSettings,
              pz.thirdAdMode,
              pz.partnerAdMode,
              pz.showThirdAd,
              pz.showPartnerAd,
              pz.showInterestLabel,
              pz.showInterestItemType,
              pz.showThirdPartyMeasurement,
              pz.lat,
              pz.business,
              pz.personalizationDataText,
              pz.settingType,
              pz.newPersAdSettings,
              pz.promptStyle,
              pz.isNpUser,
              pz.unifiedMode,
              pz.isTeenagerMode,
              pz.isNewUser,
              pz.PARevisingSwitch,
              pz.unifiedModeTextData,
              pz.isShowResetEntry,
              pz.reset
          )
              : null;
          // Only adPersonalitySettings changes here; every other field is passed through, so the
          // new setting equals the old one apart from the new mode.
          setting = setting.copy(
              setting.blackSetting,
              setting.enableImpressum,
              setting.impressumUrl,
              setting.privacyPolicyUrl,
              setting.vpaInfoBarUrl,
              setting.enableVpa,
              setting.defaultVpaContentChoice,
              setting.teensModeAlertCount,
              setting.algoFreeEnabled,
              updated,
              setting.notifyPrivateAccount,
              setting.forcePrivateAccount,
              setting.addTermsConsentForRegister,
              setting.enableTermsConsentPopup,
              setting.complianceEncrypt,
              setting.familyPairing,
              setting.isMinor,
              setting.minorControlType,
              setting.isTeenageModeSelf,
              setting.timeLockSelfInMin,
              setting.policyNoticeEnable,
              setting.logPb,
              setting.afSharingBlock,
              setting.privateAccountPrompt,
              setting.privateAccountPromptType
          );
        }
      }
      // This step starts from the setting already rebuilt for mode, so when both keys are sent
      // both values survive. For example, mode 1 and unified_mode 2 give nested settings with mode
      // 1 and unifiedMode 2.
      if (paramsMap.containsKey("unified_mode")) {
        if (setting != null) {
          AdPersonalitySettings adSettings = setting.adPersonalitySettings;
          AdPersonalitySettings updated = adSettings != null
              ? adSettings.copy(
              adSettings.mode,
              adSettings.needPopUp,
              adSettings.isFollowSystemConfig,
              adSettings.description,
              adSettings.paMainTitle,
              adSettings.copyWriting,
              adSettings.isShowSettings,
              adSettings.thirdAdMode,
              adSettings.partnerAdMode,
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
              (int)((Double) paramsMap.get("unified_mode")).doubleValue(),
              adSettings.isTeenagerMode,
              adSettings.isNewUser,
              adSettings.PARevisingSwitch,
              adSettings.unifiedModeTextData,
              adSettings.isShowResetEntry,
              adSettings.reset
          )
              : null;
          // As with mode, only the nested ad settings are replaced in the outer copy.
          setting = setting.copy(
              setting.blackSetting,
              setting.enableImpressum,
              setting.impressumUrl,
              setting.privacyPolicyUrl,
              setting.vpaInfoBarUrl,
              setting.enableVpa,
              setting.defaultVpaContentChoice,
              setting.teensModeAlertCount,
              setting.algoFreeEnabled,
              updated,
              setting.notifyPrivateAccount,
              setting.forcePrivateAccount,
              setting.addTermsConsentForRegister,
              setting.enableTermsConsentPopup,
              setting.complianceEncrypt,
              setting.familyPairing,
              setting.isMinor,
              setting.minorControlType,
              setting.isTeenageModeSelf,
              setting.timeLockSelfInMin,
              setting.policyNoticeEnable,
              setting.logPb,
              setting.afSharingBlock,
              setting.privateAccountPrompt,
              setting.privateAccountPromptType
          );
        }
      }
      // The setting is saved even when neither key was sent, which writes back the unchanged value
      // that was read.
      if (setting != null) {
        CompliancePersonalization.INSTANCE.saveComplianceSetting(setting);
      }
      // This runs after the save, so if the cmpl_enc value is not a String the cast throws here.
      // By then the compliance setting is already stored, and the caller still gets -1.
      if (paramsMap.containsKey("cmpl_enc")) {
        String encrypt = (String) paramsMap.get("cmpl_enc");
        CompliancePersonalization.INSTANCE.saveEncryptedSetting(encrypt);
      }
      BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
    } catch (Exception e) {
      // A null exception message is sent as an empty string, and the code is -1 for every failure.
      int code = -1;
      String message = e.getMessage();
      if (message == null) {
        message = "";
      }
      BaseBridgeMethod2.sendResponse(listener, code, message, new LinkedHashMap());
    }
  }
}
