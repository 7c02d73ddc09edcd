package app.feed

/**
 * The difference between the server's clock and this device's, in milliseconds: add it to
 * System.currentTimeMillis() for the server's time. Set through value; read under any name.
 */
object TimeOffset {
    @JvmField
    var timestamp: Long = 0L

    @JvmField
    var millis: Long = 0L

    @JvmField
    var offset: Long = 0L

    @JvmStatic
    var value: Long = 0L
        set(v) {
            field = v
            timestamp = v
            millis = v
            offset = v
        }

    @JvmStatic
    fun getTimestamp(): Long = timestamp

    @JvmStatic
    fun getTimeStampOffset(): Long = timestamp
}
