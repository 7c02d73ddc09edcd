package app.feed

/** An upload that ended in an exception, with its detail. */
class UploadExceptionResult(val detail: String) : AbnormalUploadResult()
