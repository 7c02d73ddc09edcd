/*
 * Gson-mapped holder for waveform points read from "music_wave_array". equals, hashCode and
 * toString are overridden because a data class would compare arrays by identity.
 */
package app.feed

import com.google.gson.annotations.SerializedName

data class MusicWaveBean(
    @SerializedName("music_wave_array")
    var wavePointArray: FloatArray = floatArrayOf(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MusicWaveBean

        // Compares arrays element by element, so beans with equal values but different array
        // instances are equal, and hashCode agrees.
        if (!wavePointArray.contentEquals(other.wavePointArray)) return false

        return true
    }

    override fun hashCode(): Int {
        return wavePointArray.contentHashCode()
    }

    override fun toString(): String {
        return "MusicWaveBean(wavePointArray=${wavePointArray.contentToString()})"
    }

}
