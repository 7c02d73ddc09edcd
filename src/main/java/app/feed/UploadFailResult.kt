package app.feed

/** The outcome of an upload that failed. */
object UploadFailResult
