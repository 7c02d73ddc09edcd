package common;

/**
 * One push notice uploader, registered in PushNoticeRegistry.tasks when bit 0 of the push notice
 * flags is set.
 */
public final class PushNoticeUploader {
}
