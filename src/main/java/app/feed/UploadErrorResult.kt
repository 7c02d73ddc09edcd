package app.feed

/** An upload the server answered with an error: its code and message. */
class UploadErrorResult(val code: String, val message: String) : AbnormalUploadResult()
