package app.feed

import java.util.Date

/**
 * Result value whose equals and hashCode cover all five fields.
 */
class AgeGateResult(
    @JvmField val ageGateMode: AgeGatePassLevel,
    @JvmField val date: Date?,
    @JvmField val hasUnderage: Boolean,
    @JvmField val statusMsg: String?,
    @JvmField val isMixedAge: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeGateResult) return false

        if (ageGateMode != other.ageGateMode) return false
        if (date != other.date) return false
        if (hasUnderage != other.hasUnderage) return false
        if (statusMsg != other.statusMsg) return false
        if (isMixedAge != other.isMixedAge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + ageGateMode.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        // With date, statusMsg and isMixedAge null and hasUnderage false, the hash is
        // ageGateMode.hashCode() * 31^4, i.e. times 923521.
        result = 31 * result + (if (hasUnderage) 1 else 0)
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        // A null isMixedAge adds 0, while false adds Boolean.hashCode(false), 1237, so null and
        // false hash differently.
        result = 31 * result + (isMixedAge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PNSAgeGateResult(ageGateMode=$ageGateMode, date=$date, hasUnderage=$hasUnderage, statusMsg=$statusMsg, isMixedAge=$isMixedAge)"
}
