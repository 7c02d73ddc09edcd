package app.feed

/** An upload stopped on the device before it reached the server, with the reason. */
class UploadLocalResult(val reason: String) : AbnormalUploadResult()
