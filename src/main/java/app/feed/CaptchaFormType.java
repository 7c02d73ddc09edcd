package app.feed;

/** What a share sends: a link, the video, or both. */
public enum CaptchaFormType {
    URL,
    VIDEO,
    URL_VIDEO
}
