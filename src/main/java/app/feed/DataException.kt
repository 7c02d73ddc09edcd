/*
 * A load failure with a numeric code and an optional message and cause.
 */
package app.feed

data class DataException(val errorCode: Int, val errorMsg: String?, override val cause: Throwable?) : Throwable(errorMsg, cause) {
    companion object
}
