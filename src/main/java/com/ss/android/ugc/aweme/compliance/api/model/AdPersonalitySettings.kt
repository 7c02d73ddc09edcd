package com.ss.android.ugc.aweme.compliance.api.model

import com.google.gson.annotations.SerializedName

/**
 * The ad personalisation part of the compliance settings: the personalised-ads mode, whether its
 * popup is due, the texts shown on the settings page, and which third-party, partner and
 * interest toggles appear with their modes. Changed by copying, like ComplianceSetting.
 */
data class AdPersonalitySettings(
    @JvmField @SerializedName("mode") val mode: Int,
    @JvmField @SerializedName("need_pop_up") val needPopUp: Boolean?,
    @JvmField @SerializedName("is_follow_system_config") val isFollowSystemConfig: Boolean?,
    @JvmField @SerializedName("description") val description: String?,
    @JvmField @SerializedName("pa_main_title") val paMainTitle: String?,
    @JvmField @SerializedName("copy_writing") val copyWriting: String?,
    @JvmField @SerializedName("is_show_settings") val isShowSettings: Boolean?,
    @JvmField @SerializedName("third_ad_mode") val thirdAdMode: Int?,
    @JvmField @SerializedName("partner_ad_mode") val partnerAdMode: Int?,
    @JvmField @SerializedName("show_third_ad") val showThirdAd: Boolean?,
    @JvmField @SerializedName("show_partner_ad") val showPartnerAd: Boolean?,
    @JvmField @SerializedName("show_interest_label") val showInterestLabel: Boolean?,
    @JvmField @SerializedName("show_interest_item_type") val showInterestItemType: Int?,
    @JvmField @SerializedName("show_third_party_measurement") val showThirdPartyMeasurement: Boolean?,
    @JvmField @SerializedName("lat") val lat: Int?,
    @JvmField @SerializedName("business") val business: String?,
    @JvmField @SerializedName("personalization_data_text") val personalizationDataText: Any?,
    @JvmField @SerializedName("setting_type") val settingType: Int?,
    @JvmField @SerializedName("new_pers_ad_settings") val newPersAdSettings: Any?,
    @JvmField @SerializedName("prompt_style") val promptStyle: Int?,
    @JvmField @SerializedName("is_np_user") val isNpUser: Boolean?,
    @JvmField @SerializedName("unified_mode") val unifiedMode: Int,
    @JvmField @SerializedName("is_teenager_mode") val isTeenagerMode: Int?,
    @JvmField @SerializedName("is_new_user") val isNewUser: Boolean?,
    @JvmField @SerializedName("pa_revising_switch") val PARevisingSwitch: Boolean?,
    @JvmField @SerializedName("unified_mode_text_data") val unifiedModeTextData: Any?,
    @JvmField @SerializedName("is_show_reset_entry") val isShowResetEntry: Boolean?,
    @JvmField @SerializedName("reset") val reset: Boolean?
)
