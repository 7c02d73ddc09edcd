package app.feed;

/** What a view is announced as to accessibility services. */
public enum AccessibilityRole {
    NONE(null),
    BUTTON("android.widget.Button");

    public final String className;

    AccessibilityRole(String className) {
        this.className = className;
    }
}
