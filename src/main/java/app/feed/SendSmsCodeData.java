package app.feed;

/**
 * The "data" object of a send-SMS-code reply (SendSmsCodeResponse). No caller reads any of its
 * fields, so none are mapped.
 */
public final class SendSmsCodeData {
}
