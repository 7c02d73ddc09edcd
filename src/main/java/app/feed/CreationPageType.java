package app.feed;

/**
 * The creation page a flow is on; code is the page tag.
 */
public enum CreationPageType {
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

    CreationPageType(String code) {
        this.code = code;
    }
}
