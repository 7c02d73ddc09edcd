/*
 * Names three markup sections, each carrying a CamelCase label string.
 */
package app.feed;

public enum MarkupSection {
    MARKUP_TEXT("MarkupText"),
    RETURN_CAPTION("ReturnCaption"),
    DESC("Desc");

    public final String label;

    MarkupSection(String label) {
        this.label = label;
    }
}
