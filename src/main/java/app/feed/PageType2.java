package app.feed;

/**
 * The page a flow is on: the recommendation pop-up scenes (their code is the scene sent to the
 * friends API) and the creation pages (their name is the page tag).
 */
public enum PageType2 {
    INVALID("invalid"),
    AFTER_PERMISSION_POP_UP("after_permission_pop_up"),
    INBOX_PROFILE_POPUP("inbox_profile_popup"),
    Record("record"),
    Edit("edit"),
    ImageEdit("image_edit"),
    ImagePreview("image_preview"),
    Media("media"),
    Preview("preview"),
    Publish("publish"),
    Cover("cover"),
    Music("music"),
    Tcm("tcm"),
    Draft("draft");

    public final String code;

    PageType2(String code) {
        this.code = code;
    }
}
