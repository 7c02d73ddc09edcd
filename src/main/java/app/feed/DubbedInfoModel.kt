package app.feed

class DubbedInfoModel(
    var url: String?,
    @JvmField val bitrate: Int?,
    @JvmField val fileKey: String?
) {
    /**
     * Only url, bitrate and fileKey are compared; url is mutable, so changing it changes both
     * equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DubbedInfoModel) return false

        if (url != other.url) return false
        if (bitrate != other.bitrate) return false
        if (fileKey != other.fileKey) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with null counted as 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        // infoId, loudness and peak always contribute 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + (fileKey?.hashCode() ?: 0)

        return result
    }

    /**
     * mediaType, infoId, loudness and peak are always printed as fixed values.
     */
    override fun toString(): String =
        "DubbedInfoModel{mediaType=${0}, url=$url, bitrate=$bitrate, infoId=0, loudness=${null}, peak=${null}, fileKey=$fileKey}"
}
