package app.feed;

/**
 * Plain stand-in for the player kit's settings, which the settings server hands out through
 * SimKitApi.getSettings(): no settings are served to this build, so each switch answers its
 * absent state (off) and the players take their plain path.
 */
public final class SimKitSettings {
    public static final SimKitSettings INSTANCE = new SimKitSettings();

    private final TaskSettings taskSettings = new TaskSettings();
    private final PlayerSettings playerSettings = new PlayerSettings();

    private SimKitSettings() {
    }

    public TaskSettings getTaskSettings() {
        return taskSettings;
    }

    public PlayerSettings getPlayerSettings() {
        return playerSettings;
    }

    /** Settings of the task player. */
    public static final class TaskSettings {
        /** Whether players are built on the task-based core player. */
        public boolean isTaskPlayerEnabled() {
            return false;
        }
    }

    /** Settings of the core player. */
    public static final class PlayerSettings {
        /** Whether the default player config is registered before the settings provider. */
        public boolean isDefaultConfigEnabled() {
            return false;
        }
    }
}
