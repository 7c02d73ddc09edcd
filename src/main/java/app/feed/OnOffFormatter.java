/*
 * Turns a boolean into "on" or "off"; RelationEventReporter uses it for its to_status field.
 */
package app.feed;

public final class OnOffFormatter
{
    public static final String toStatusText(final boolean on) {
        return on ? "on" : "off";
    }

}
