/*
 * Share formats, each carrying a snake-case formName such as "url_video_form" for URL_VIDEO;
 * Companion is a placeholder with no behavior.
 */
package app.feed;

public enum ShareForm {
    URL("url_form"),
    VIDEO("video_form"),
    URL_VIDEO("url_video_form"),
    URL_PHOTO("url_photo_form"),
    PHOTO("photo_form"),
    GIF("gif_form"),
    QRCODE("qrcode_form");
    public final String formName;
    public static final CompanionMarker Companion = new CompanionMarker((byte)0);

    private ShareForm(final String formName) {
        this.formName = formName;
    }

}
