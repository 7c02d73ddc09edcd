/*
 * Registers one persisted boolean flag, key repo_key_data_saver_mode with default false, in a
 * store named DataSaverManager. VideoPlayCollector reads this flag on each update to split video
 * play traffic.
 */
package app.feed;

public final class DataSaverModeStore extends KevaStore {
    public static final PrefItem dataSaverMode;

    static {
        new DelegatedPropertyRef(DataSaverModeStore.class, "isDataSaverModeOpen", "isDataSaverModeOpen()Z");
        DataSaverModeStore dataSaverManager = new DataSaverModeStore();
        dataSaverMode = new PrefItem<>(dataSaverManager, "repo_key_data_saver_mode", false);
    }

    public DataSaverModeStore() {
        super("DataSaverManager");
    }

}
