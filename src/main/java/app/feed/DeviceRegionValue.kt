/*
 * Wraps a value with optional device conditions. matches() tests each condition against the
 * running device: region code, feature flag, model set, manufacturer, SDK range and country. It
 * returns true only when every tested condition passes, and a null condition is skipped. equals,
 * hashCode and toString all read the same ordered field array, so they stay consistent with each
 * other.
 */
package app.feed

import android.os.Build

import java.util.Locale

class DeviceRegionValue(@JvmField val value: Any, var modelMatchMode: Boolean? = null, var modelSetKey: String? = null, var manufacturerMatch: Boolean? = null, var manufacturers: Set<String>? = null, var ruleEnabled: Boolean? = null, var regionCheck: Boolean = false, var minSdk: Int? = null, var maxSdk: Int? = null, var countries: Set<String>? = null, var countryMatch: Boolean? = null) {

    /**
     * The array order drives equality, hashing and the toString placeholders, so a new field must
     * be added here at a fixed position to take part in them.
     */
    private fun toValueArray(): Array<Any?> {
        return arrayOf(
            this.value,
            this.modelMatchMode,
            this.modelSetKey,
            this.manufacturerMatch,
            this.manufacturers,
            this.ruleEnabled,
            this.regionCheck,
            // unused slot
            null,
            this.minSdk,
            this.maxSdk,
            this.countries,
            this.countryMatch
        )
    }

    fun matches(): Boolean {
        // When regionCheck is on, a region code of "RU" fails the match; when it is off, this
        // check always passes.
        val notLocalizedVersion = if (this.regionCheck) PlayerConfig.regionCode.value != "RU" else true
        val ruleEnabled = this.ruleEnabled
        val enabledMatches = if (ruleEnabled != null) {
            // true requires the feature to be on and false requires it off, so ruleEnabled=false
            // on a device with the feature enabled fails.
            if (ruleEnabled) PlayerConfig.isFeatureEnabled() else !PlayerConfig.isFeatureEnabled()
        } else true
        val modelMatchResult: Boolean
        val modelMatchMode = this.modelMatchMode
        if (modelMatchMode != null) {
            // The model is lowercased with Locale.ROOT so the lookup does not depend on the device
            // locale; the set must hold lowercase names.
            val model = Build.MODEL.lowercase(Locale.ROOT)
            // A mode with no key or an empty set returns false at once, even in exclusion mode,
            // skipping all later checks.
            val modelKey = this.modelSetKey ?: return false
            val modelSet = PreloadRegistry.getSetForKey(modelKey)
            if (modelSet.isEmpty()) return false
            val containsModel = modelSet.contains(model)
            modelMatchResult = if (modelMatchMode) containsModel else !containsModel
        } else modelMatchResult = true
        val manufacturerMatchResult: Boolean
        val manufacturerMatch = this.manufacturerMatch
        if (manufacturerMatch != null) {
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val containsManufacturer = this.manufacturers?.contains(manufacturer)
            // With manufacturers null, containsManufacturer is null, so both the include and the
            // exclude mode fail.
            manufacturerMatchResult = if (manufacturerMatch) containsManufacturer == true else containsManufacturer == false
        } else manufacturerMatchResult = true
        val sdkMatchResult: Boolean
        val minSdk = this.minSdk
        val maxSdk = this.maxSdk
        // The range is tested only when both bounds are set; a single bound is ignored.
        if (minSdk != null && maxSdk != null) {
            val sdk = android.os.Build.VERSION.SDK_INT
            var sdkMatches = false
            // A reversed range wraps around: up to maxSdk, or from minSdk up to 40
            if (minSdk > maxSdk) {
                // Example with minSdk 30 and maxSdk 26: SDK 24 passes here, SDK 28 fails both
                // branches, and SDK 33 passes through the next branch.
                if (maxSdk >= sdk) {
                    sdkMatches = true
                } else if (minSdk <= sdk) {
                    sdkMatches = if (40 >= sdk) true else false
                }
            } else {
                // Bounds are inclusive, so with 21..29 both SDK 21 and SDK 29 pass.
                sdkMatches = minSdk <= sdk && maxSdk >= sdk
            }
            sdkMatchResult = sdkMatches
        } else sdkMatchResult = true
        val countryMatchResult: Boolean
        val countryMatch = this.countryMatch
        if (countryMatch != null) {
            // The device value comes from CpuAbiProvider.get on the application; a null countries
            // set fails both match modes.
            val countryCheck = this.countries?.contains(CpuAbiProvider.get(AppContext.application))
            countryMatchResult = if (countryMatch) countryCheck == true else countryCheck == false
        } else countryMatchResult = true
        if (!notLocalizedVersion || !enabledMatches || !modelMatchResult || !sdkMatchResult || !manufacturerMatchResult || !countryMatchResult) {
            return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceRegionValue) {
            return false
        }
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray())
    }

    override fun hashCode(): Int {
        return this.toValueArray().contentHashCode()
    }

    override fun toString(): String {
        // Twelve %s placeholders line up with the twelve array entries, including the always-null
        // slot.
        return FormatUtils.format("ValueWDeviceNRegion:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", this.toValueArray())
    }
}
