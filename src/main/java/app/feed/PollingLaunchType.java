/*
 * Five launch kinds, each with an explicit int code from 0 to 4 that does not depend on ordinal.
 */
package app.feed;

public enum PollingLaunchType {
    UNKNOW(0),
    COLD_START(1),
    HOT_START(2),
    POLLING(3),
    LOGIN_SUCCESS(4),;

    public final int code;

    PollingLaunchType(int code) {
        this.code = code;
    }
}
