/*
 * Integer codes 1 to 3 for why an install was held back. values() returns a copy, so a caller
 * changing it leaves ALL intact.
 */
package app.feed;

public final class InstallBlockReason {

    protected InstallBlockReason() {

    }

    // 已有直接安装任务在执行
    public static final int OTHER_DIRECT_TASK_INSTALLING = 1;

    // 无网络错误
    public static final int NO_NETWORK_ERROR = 2;

    // 应用进入后台
    public static final int APP_INTO_BACKGROUND = 3;

    public static final int[] ALL = {OTHER_DIRECT_TASK_INSTALLING, NO_NETWORK_ERROR, APP_INTO_BACKGROUND};

    public static int[] values() {
        return ALL.clone();
    }
}
