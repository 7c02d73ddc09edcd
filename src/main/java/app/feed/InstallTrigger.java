package app.feed;

public enum InstallTrigger {

    // 占位符
    NONE,
    // 离开Feed
    LEAVE_FEED,
    // MainActivity 不可见
    MAIN_ACTIVITY_STOP,
    CONSUME_N_FEED,
    // 登录Panel显示
    LOGIN_PANEL_SHOW,
    /**
     * Dispatched by hideMainFragmentIfBlocked when installs are not blocked.
     */
    MAIN_FRAGMENT_HIDE,
}
