/*
 * Describes a recommendation platform by numeric id, name and ContactSource type;
 * RecommendSourceResolver maps ids and names to instances.
 */
package app.feed;

public abstract class RecommendSource {
    public final ContactSource type;
    public final int id;
    public final String name;

    public RecommendSource(int id, String name, ContactSource type, byte marker) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
