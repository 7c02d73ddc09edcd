/*
 * A static accessor that casts the value of DataFreeManager.lazyDefaults to DataFreeManager.
 */
package app.feed;

public final class ManagerAccess {


    public static DataFreeManager getManager() {
        return (DataFreeManager) DataFreeManager.lazyDefaults.getValue();
    }


}
