/*
 * Pairs a key set in the constructor with a value that stays null until it is assigned.
 */
package app.feed;

public final class TaskKeyHolder {
    public String value;
    public String key;

    public TaskKeyHolder(String key) {
        this.key = key;
    }
}
