/*
 * Time units with integer codes 1 to 5, read by DataSaverTimeUtil.unitToMillis.
 */
package app.feed;

public enum DataSaverTimeUnit {
    SECOND(1),
    MINUTE(2),
    HOUR(3),
    DAY(4),
    MONTH(5);
    
    public int code;

    DataSaverTimeUnit(int i) {
        this.code = i;
    }
}
