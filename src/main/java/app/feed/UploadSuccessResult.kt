package app.feed

/** The outcome of an upload that succeeded. */
object UploadSuccessResult
