/*
 * Holds the state of one video file, with every field starting at -1 or null until set. equals and
 * hashCode both use all six fields, so changing a field of an instance already used as a hash set
 * entry or map key breaks its lookup.
 */
package app.feed

class VideoFileStatus {
    var path: String? = null
    var status: Int = -1
    var fileId: String? = null
    var downloadedBytes: Long = -1
    var totalBytes: Long = -1
    var flags: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is VideoFileStatus) {
            return false
        } else {
            return this.path == other.path && this.status == other.status && this.fileId == other.fileId && this.downloadedBytes == other.downloadedBytes && this.totalBytes == other.totalBytes && this.flags == other.flags
        }
    }

    override fun hashCode(): Int {
        var hash: Int = 0
        if (this.path != null) {
            hash = this.path.hashCode()
        }

        hash = hash * 31 + this.status
        hash *= 31
        if (this.fileId != null) {
            hash += this.fileId.hashCode()
        }

        hash *= 31
        var bits = this.downloadedBytes
        // A long is folded to an int by xor of its high and low halves: 4294967297 xor 1 gives
        // 4294967296, which truncates to 0.
        hash += ((bits xor (bits ushr 32)).toInt())
        bits = this.totalBytes
        hash = hash * 31 + ((bits xor (bits ushr 32)).toInt())
        return hash * 31 + this.flags
    }

    override fun toString(): String {
        return "IVideoFileStatus# " + this.status + ", fileId:" + this.fileId + ", downloadedBytes:" + this.downloadedBytes + ", totalBytes:" + this.totalBytes + "."
    }
}
