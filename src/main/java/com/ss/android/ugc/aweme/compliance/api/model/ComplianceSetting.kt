package com.ss.android.ugc.aweme.compliance.api.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * The compliance settings the server hands out (privacy policy and imprint links, the minor and
 * teen modes, private-account prompts and the ad personalisation settings). Kept as JSON in the
 * compliance setting cache; changed by copying. A server answer like any other (the settings
 * reply is read as a BaseResponse and then saved as this, KindSwitchTaskContinuation, ComplianceSettingMode).
 */
data class ComplianceSetting(
    @JvmField @SerializedName("black_setting") val blackSetting: Any?,
    @JvmField @SerializedName("enable_impressum") val enableImpressum: Int,
    @JvmField @SerializedName("impressum_url") val impressumUrl: String?,
    @JvmField @SerializedName("privacy_policy_url") val privacyPolicyUrl: String?,
    @JvmField @SerializedName("vpa_info_bar_url") val vpaInfoBarUrl: String?,
    @JvmField @SerializedName("enable_vpa") val enableVpa: Boolean,
    @JvmField @SerializedName("default_vpa_content_choice") val defaultVpaContentChoice: Int,
    @JvmField @SerializedName("teens_mode_alert_count") val teensModeAlertCount: Int,
    @JvmField @SerializedName("algo_free_enabled") val algoFreeEnabled: Boolean,
    @JvmField @SerializedName("ad_personality_settings") val adPersonalitySettings: AdPersonalitySettings?,
    @JvmField @SerializedName("notify_private_account") val notifyPrivateAccount: Int,
    @JvmField @SerializedName("force_private_account") val forcePrivateAccount: Boolean,
    @JvmField @SerializedName("add_terms_consent_for_register") val addTermsConsentForRegister: Boolean,
    @JvmField @SerializedName("enable_terms_consent_popup") val enableTermsConsentPopup: Boolean,
    @JvmField @SerializedName("compliance_encrypt") val complianceEncrypt: String?,
    @JvmField @SerializedName("family_pairing") val familyPairing: Any?,
    @JvmField @SerializedName("is_minor") val isMinor: Boolean,
    @JvmField @SerializedName("minor_control_type") val minorControlType: Int,
    @JvmField @SerializedName("is_teenage_mode_self") val isTeenageModeSelf: Boolean,
    @JvmField @SerializedName("time_lock_self_in_min") val timeLockSelfInMin: Int,
    @JvmField @SerializedName("policy_notice_enable") val policyNoticeEnable: Boolean,
    @JvmField @SerializedName("log_pb") val logPb: Any?,
    @JvmField @SerializedName("af_sharing_block") val afSharingBlock: Boolean,
    @JvmField @SerializedName("private_account_prompt") val privateAccountPrompt: Int,
    @JvmField @SerializedName("private_account_prompt_type") val privateAccountPromptType: Int
) : BaseResponse()
