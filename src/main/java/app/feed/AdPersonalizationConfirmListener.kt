/*
 * When the dialog button is clicked, turns ad personalization on while keeping the stored business
 * value, notifies consent listeners in one business case, then reports a personalized-ad event.
 */
package app.feed

import android.content.DialogInterface

object AdPersonalizationConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val settings = CompliancePersonalization.getAdPersonalitySettings()
        CompliancePersonalization.updateAdPersonalization(true, settings?.business ?: "", "1")
        // Settings are read again here instead of reusing settings, so the check sees the value as
        // it is after the update.
        if (CompliancePersonalization.getAdPersonalitySettings()?.business == "lat_strategy_update") {
            ConsentStateNotifier.notifyStateChanged()
        }
        DialogDefaults.defaultConfig.report(AdEventType.PERSONALIZED_AD)
    }
}
