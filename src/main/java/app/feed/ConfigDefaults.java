/*
 * Plain defaults holder: -1 for priority and limit, empty strings otherwise.
 */
package app.feed;

public class ConfigDefaults {
    public int priority = -1;
    public String label = "";
    public Integer limit = -1;
    public String source = "";
}
