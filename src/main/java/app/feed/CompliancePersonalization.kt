/*
 * Settings come in through enqueueTask, which fetches them via ComplianceSettingsLoader and passes
 * the result to SettingsSyncCallback. saveComplianceSetting writes to ComplianceSettingCache, and
 * every getter reads that cache. updateAdPersonalization builds a JSON array of field/value pairs
 * and logs one analytics event per switched field. It then posts the array and hands the outcome
 * to AdSettingsUpdater on the continuation executor. A logout listener is registered when the
 * object is first initialized.
 */
package app.feed

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the compliance settings and updates the ad personalization choices on the compliance backend.
 */
object CompliancePersonalization {

    /**
     * The loader is created on the first getComplianceApi call, not when the object loads.
     */
    val complianceApi = lazy { ComplianceSettingsLoader() }

    val complianceStore: ComplianceSettingCache = ComplianceSettingCache()

    init {
        // Initializers run in declaration order, so complianceListener is still null while this
        // listener is created and registered.
        AccountManager.getInstance().addLogoutListener(PrivacySettingsSyncListener())
    }

    val complianceListener = SettingsUpdateNotifier()

    @JvmField
    var adMode = 3

    fun applyOptOutIfNeeded() {
        val adPersonalitySettings = getAdPersonalitySettings()
        // With no cached settings, system-config following counts as off and nothing is sent.
        val isFollowSystemConfig = adPersonalitySettings?.isFollowSystemConfig ?: false
        if (isFollowSystemConfig) {
            // Personalization is switched off only when three things hold: system config is
            // followed, the stored opt-out flag is true, and the cached mode is 1. The empty field
            // sends no extra entry.
            if ((ConsentFeatureFlags.settingsFlag.value as Keva).getBoolean("opt_out_google_personzalized_ads", false)) {
                if (getAdPersonalizationMode() == 1) {
                    updateAdPersonalization(false, "", "")
                }
            }
        }
    }

    @JvmStatic
    fun enqueueTask(taskListener: ConsentCallback?) {
        getComplianceApi().fetchSettings(SettingsSyncCallback(taskListener))
    }

    /**
     * Saves the updated consent data to the phone's storage.
     */
    @JvmStatic
    fun saveComplianceSetting(consent: ComplianceSetting) {
        complianceStore.setSetting(consent)
        // The encrypted form is kept in two places: in memory as pendingValue and in storage under
        // "cmpl_enc".
        val encrypt = consent.complianceEncrypt
        saveEncryptedSetting(encrypt)
    }

    fun saveEncryptedSetting(encrypt: String?) {
        complianceStore.pendingValue = encrypt
        complianceStore.storage.storeString("cmpl_enc", encrypt)
    }

    fun updateAdPersonalization(mode: Boolean, field: String, value: String) {
        val array = JSONArray()
        fun getModeStr(mode: Boolean): String {
            return (if (mode) 1 else 0).toString()
        }

        // The main mode is always the first entry; for example, mode false gives
        // {"field":"pers_ad_main_mode","value":"0"}.
        array.put(JSONObject().put("field", "pers_ad_main_mode").put("value", getModeStr(mode)))
        EventParams().apply {
            // The statuses follow from the requested mode alone, not from the previous value: true
            // logs off to on, and false logs on to off.
            put("initial_status", if (mode) "off" else "on")
            put("final_status", if (mode) "on" else "off")

        }.also {
            AppEventLogger.logMap("change_personalization_status", it.params)
        }

        getAdPersonalitySettings()?.let {
            // The third-party and partner entries are added only when their show flag is exactly
            // true; null counts as hidden. Each reuses the same mode value and logs its own event.
            if (it.showThirdAd == true) {
                array.put(
                    JSONObject().put("field", "pers_ad_third_party_networks_mode")
                        .put("value", getModeStr(mode))
                )
                EventParams().apply {
                    put("initial_status", if (mode) "off" else "on")
                    put("final_status", if (mode) "on" else "off")
                }.also {
                    AppEventLogger.logMap("change_ad_third_party_network_status", it.params)
                }
            }
        }

        getAdPersonalitySettings()?.let {
            if (it.showPartnerAd == true) {
                array.put(
                    JSONObject().put("field", "pers_ad_data_received_partner_mode")
                        .put("value", getModeStr(mode))
                )
                EventParams().apply {
                    put("initial_status", if (mode) "off" else "on")
                    put("final_status", if (mode) "on" else "off")
                }.also {
                    AppEventLogger.logMap("change_ad_data_from_partner_status", it.params)
                }
            }
        }

        // An empty field means no extra entry, so applyOptOutIfNeeded sends only the mode fields.
        if (field != "") {
            array.put(JSONObject().put("field", field).put("value", value))
        }

        // AdSettingsUpdater receives the numeric mode, 1 or 0, along with the task result.
        getComplianceApi()
            .getApi()
            .setComplianceSettings(array.toString())
            .continueWith(ContinuationCallback(AdSettingsUpdater(getModeStr(mode).toInt()), 44), TaskExecutor.continuationExecutor, null)
    }

    fun getAdPersonalizationMode(): Int {
        // Returns 0 when nothing is cached or the mode is null.
        return complianceStore.getSetting()?.let {
            it.adPersonalitySettings?.mode
        } ?: 0
    }

    fun getComplianceSetting(): ComplianceSetting? = complianceStore.getSetting()

    fun getAdPersonalitySettings(): AdPersonalitySettings? {
        return complianceStore.getSetting()?.let {
            it.adPersonalitySettings
        }
    }

    fun getComplianceApi() = complianceApi.value
}
