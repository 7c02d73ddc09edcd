package app.feed

/**
 * Base of the upload outcomes that carry an abnormal-publish error code: a server error, a local stop
 * or an exception. Success and plain failure are not of this type.
 */
abstract class AbnormalUploadResult
