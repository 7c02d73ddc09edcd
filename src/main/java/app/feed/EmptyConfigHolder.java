/*
 * One shared DefaultSimKitConfig whose simKitConfig stays null unless assigned.
 */
package app.feed;

public final class EmptyConfigHolder {
    public static final DefaultSimKitConfig emptyConfig = new DefaultSimKitConfig((byte) 0);
}
