package app.feed;

/**
 * The account preload experiment ("account_sp_preload_experiment", 0 when unset); group 1 reads the
 * account values at startup.
 */
public final class AccountExperimentGate {
    private AccountExperimentGate() {
    }

    public static boolean check(int group) {
        return ConfigManager2.getInt(true, "account_sp_preload_experiment", 0) == group;
    }
}
