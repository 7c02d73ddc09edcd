package app.feed;

/**
 * Plain stand-in for the settings-server account preload experiment (group 1 reads the account
 * values at startup): its key appears nowhere in the tree, so it answers its absent state (group 0).
 */
public final class AccountExperimentGate {
    private AccountExperimentGate() {
    }

    public static boolean check(int group) {
        return group == 0;
    }
}
