/*
 * Integer codes 1 to 5 for an install's progress, from idle through ready, waiting and installing
 * to done. values() returns a copy of ALL.
 */
package app.feed;

public final class InstallStatus {

    protected InstallStatus() {

    }

    // 初始态
    public static final int IDLE = 1;

    public static final int READY = 2;

    public static final int WAITING = 3;

    // 安装中
    public static final int INSTALLING = 4;

    // 安装成功
    public static final int DONE = 5;

    public static final int[] ALL = {IDLE, READY, WAITING, INSTALLING, DONE};

    public static int[] values() {
        return ALL.clone();
    }
}
