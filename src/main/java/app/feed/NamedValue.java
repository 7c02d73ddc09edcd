/*
 * Name and value are fixed at construction, and label starts empty and may be reassigned.
 */
package app.feed;

public final class NamedValue {
    public final String name;
    public final String value;
    public String label;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
        this.label = "";
    }
}
