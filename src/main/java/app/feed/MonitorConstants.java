/*
 * Static holder for an SDK name string; null until assigned.
 */
package app.feed;

public final class MonitorConstants {
	public static String sdkName;

}
