/*
 * Boot kinds as plain int constants, cold 1, warm 2 and hot 3, with values() listing them in that
 * order.
 */
package app.feed;

// 启动类型，以 int 常量表示
public final class BootType {

    public static final int[] BOOT_TYPES;

    //冷启动
    public static final int COLD_BOOT = 1;
    //热启动
    public static final int HOT_BOOT = 3;
    //温启动
    public static final int WARM_BOOT = 2;

    static {
        BOOT_TYPES = new int[]{COLD_BOOT, WARM_BOOT, HOT_BOOT};
    }

    /**
     * Returns a clone, so a caller that changes the array cannot alter BOOT_TYPES.
     */
    public static int[] values() {
        return (int[]) BOOT_TYPES.clone();
    }

    protected BootType() {
    }


}
