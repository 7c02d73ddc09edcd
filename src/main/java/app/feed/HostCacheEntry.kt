/*
 * Value holder pairing a cached host with its expiry time. Equality and hashing both use the two
 * fields, with a null host hashing as 0, and Gson maps host from the "host" key.
 */
package app.feed

import com.google.gson.annotations.SerializedName

class HostCacheEntry(
    @field:SerializedName("host") val host: String?,
    val expiredTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostCacheEntry) return false
        return host == other.host && expiredTime == other.expiredTime
    }

    override fun hashCode(): Int {
        return (host?.hashCode() ?: 0) * 31 + expiredTime.hashCode()
    }

    override fun toString(): String {
        return "host: $host, expiredTime: $expiredTime"
    }
}
